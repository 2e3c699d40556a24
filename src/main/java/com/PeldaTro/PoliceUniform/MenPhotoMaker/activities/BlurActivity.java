package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class BlurActivity extends ToolActivity {
    public static Bitmap inputBitmap;
}
