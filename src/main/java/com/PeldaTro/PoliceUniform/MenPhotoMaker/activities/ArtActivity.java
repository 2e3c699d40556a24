package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class ArtActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap U;
}
