package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The landView screen as PhotoEditorActivity calls it (started with request 900). Only the signature the
 * editor needs; the screen itself belongs to the screens work.
 */
public class landView extends AppCompatActivity {
}
