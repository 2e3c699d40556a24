package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class BeautyActivity extends ToolActivity {
    public static Bitmap inputBitmap;
}
