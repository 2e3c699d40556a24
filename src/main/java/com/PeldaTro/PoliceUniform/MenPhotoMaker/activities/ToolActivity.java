package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen tools that PhotoEditorActivity starts with request 900: each shows the photo with its effect.
 */
public abstract class ToolActivity extends AppCompatActivity {
}
