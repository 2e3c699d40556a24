package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The landframes screen as PhotoEditorActivity calls it (started with request 900). Only the signature the
 * editor needs, and the photo view and camera hint the gallery hands a picked photo to; the screen
 * itself belongs to the screens work.
 */
public class landframes extends AppCompatActivity {
    public static ImageView backImage;
    public static RelativeLayout cameraHintLayout;
}
