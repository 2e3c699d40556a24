package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class NeonActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap Q;
}
