package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class PixlabActivity extends ToolActivity {
    public static Bitmap inputBitmap;
}
