package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The landframes screen as PhotoEditorActivity calls it (started with request 900). Only the signature the
 * editor needs; the screen itself belongs to the screens work.
 */
public class landframes extends AppCompatActivity {
}
