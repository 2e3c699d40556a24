package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

public class ProfileActivity extends ToolActivity {
    public static Bitmap inputBitmap;
}
