package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class Motion extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap Z;
}
