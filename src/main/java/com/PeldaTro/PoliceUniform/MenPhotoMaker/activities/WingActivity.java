package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class WingActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap P;
}
