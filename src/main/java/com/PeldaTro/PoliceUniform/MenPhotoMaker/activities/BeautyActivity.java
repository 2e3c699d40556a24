/*
 * Blends each pixel with the same pixel of the copy from BitmapEffects.process. The blend is
 * weighted by how close the two are, and the result is a new bitmap.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.Color;

import imaging.BitmapEffects;

/**
 * Tool 16: beauty smoothing: each pixel moves towards the mean of its neighbours where they are
 * alike (skin), and keeps its edges where they differ; the bar sets how far.
 */
public class BeautyActivity extends ToolActivity {
    public static Bitmap inputBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        int[] p = pixels(photo);
        // The size argument grows with the picture: 1500 px on the long side gives 10, and it is
        // never under 2.
        int[] soft = pixels(BitmapEffects.process(photo, Math.max(2, Math.max(photo.getWidth(), photo.getHeight()) / 150)));
        float k = level / 100.0F;
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            int s = soft[i];
            int d = Math.abs(Color.red(c) - Color.red(s)) + Math.abs(Color.green(c) - Color.green(s))
                    + Math.abs(Color.blue(c) - Color.blue(s));
            // d is the summed channel difference, from 0 to 765; at 120 or more the pixel is kept.
            // Example: level 50 and d 60 give f 0.25, so red 100 against 200 becomes 125.
            float f = d < 120 ? k * (1 - d / 120.0F) : 0;
            p[i] = Color.argb(Color.alpha(c), mix(Color.red(c), Color.red(s), f),
                    mix(Color.green(c), Color.green(s), f), mix(Color.blue(c), Color.blue(s), f));
        }
        return bitmap(p, photo.getWidth(), photo.getHeight());
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
