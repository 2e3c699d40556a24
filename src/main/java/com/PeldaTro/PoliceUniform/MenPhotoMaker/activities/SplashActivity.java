package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class SplashActivity extends ToolActivity {
    public static Bitmap inputBitmap;
}
