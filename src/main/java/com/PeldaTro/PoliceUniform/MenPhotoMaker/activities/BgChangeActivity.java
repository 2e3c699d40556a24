/*
 * Loads the background picture, scales it to the cut-out's size and passes it through
 * BitmapEffects.process. The cut-out is then drawn over it.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import imaging.BitmapEffects;

/**
 * Tool 10: a new background: the cut-out person over the background picture, blurred as far as the
 * bar goes. The eraser hands the cut-out back in cutoutBitmap.
 */
public class BgChangeActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap cutoutBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected String openFrom() {
        return "openFromBG";
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        // Decoded again on every render, so each bar move reloads the picture from resources.
        Bitmap background = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.screens_background), cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), true);
        // The size argument scales with the cut-out: level 50 at 1000 px gives 10, and level 0
        // gives 0.
        return over(BitmapEffects.process(background, level * Math.max(cutoutBitmap.getWidth(), cutoutBitmap.getHeight()) / 5000), cutoutBitmap);
    }
}
