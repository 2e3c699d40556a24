package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class BgChangeActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap b0;
}
