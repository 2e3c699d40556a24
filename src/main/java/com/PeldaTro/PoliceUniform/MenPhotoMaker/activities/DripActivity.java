/*
 * Finds the lowest mostly opaque pixel in each column of the cut-out and paints its colour
 * straight down, for a length that varies by column. The layers are the processed photo, then the
 * drips, then the cut-out, all at the cut-out's size.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.Color;

import imaging.BitmapEffects;

/**
 * Tool 7: a drip: the cut-out person's lowest colours run down in drips of uneven length over the
 * blurred photo; the bar sets how far they run. The eraser hands the cut-out back in cutoutBitmap.
 */
public class DripActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap cutoutBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected String openFrom() {
        return "openFromDrip";
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        int w = cutoutBitmap.getWidth();
        int h = cutoutBitmap.getHeight();
        int[] cut = pixels(cutoutBitmap);
        int[] drips = new int[w * h];
        // Drips reach 5% of the height at level 0 and 35% at level 100; at height 1000 and level
        // 50 that is 200 px.
        float longest = h * (0.05F + level * 0.003F);
        for (int x = 0; x < w; x++) {
            int bottom = -1;
            // Scans up from the bottom and stops at the first pixel with alpha above 128; columns
            // with none are skipped.
            for (int y = h - 1; y >= 0 && bottom < 0; y--) {
                if (Color.alpha(cut[y * w + x]) > 128) {
                    bottom = y;
                }
            }
            if (bottom < 0) {
                continue;
            }
            // Forced opaque so the drip covers what lies under it.
            int color = cut[bottom * w + x] | 0xFF000000;
            // The sine-cosine product swings between 0 and 1 along x, which gives the uneven
            // lengths.
            int length = (int) (longest * Math.abs(Math.sin(x * 0.11) * Math.cos(x * 0.037)));
            for (int y = bottom; y < Math.min(h, bottom + length); y++) {
                drips[y * w + x] = color;
            }
        }
        return over(over(BitmapEffects.process(photo, Math.max(2, w / 100)), bitmap(drips, w, h)), cutoutBitmap);
    }
}
