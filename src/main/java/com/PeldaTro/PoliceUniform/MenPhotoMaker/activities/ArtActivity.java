/*
 * Turns a pixel black where its brightness jumps against its right or lower neighbour. Otherwise
 * each channel is rounded to a few even levels. over() then puts the cut-out on top.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Tool 12: an art style: the photo as a poster, its colours cut to a few flat steps with dark
 * edges, and the cut-out person kept true over it; the bar sets the number of steps. The eraser
 * hands the cut-out back in cutoutBitmap.
 */
public class ArtActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap cutoutBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected String openFrom() {
        return "openFromART";
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] p = pixels(photo);
        int[] out = new int[p.length];
        // Level 0 to 100 gives 2 to 7 levels per channel; level 50 gives 4.
        int steps = 2 + level / 20;
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // The last column compares with itself, and so does the last row, so no index leaves
            // the array.
            int right = i % w < w - 1 ? p[i + 1] : c;
            int below = i + w < p.length ? p[i + w] : c;
            if (Math.abs(luma(c) - luma(right)) > 40 || Math.abs(luma(c) - luma(below)) > 40) {
                out[i] = Color.BLACK;
            } else {
                out[i] = Color.rgb(poster(Color.red(c), steps), poster(Color.green(c), steps), poster(Color.blue(c), steps));
            }
        }
        return over(bitmap(out, w, h), cutoutBitmap);
    }

    private static int luma(int c) {
        // Brightness weighted 30/59/11 per cent, from 0 to 255; a difference above 40 counts as an
        // edge.
        return (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
    }

    private static int poster(int v, int steps) {
        // Snaps to the nearest of the even levels: with 4 steps, 100 gives round(1.18) = 1, so 85.
        return Math.round(Math.round(v * (steps - 1) / 255.0F) * 255.0F / (steps - 1));
    }
}
