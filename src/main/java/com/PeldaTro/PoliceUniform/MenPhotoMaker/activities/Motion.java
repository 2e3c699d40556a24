/*
 * Draws six fading copies of the cut-out, each shifted further left, over the photo at the
 * cut-out's size. The cut-out itself goes on top.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Tool 14: a motion trail: fading copies of the cut-out person trail behind it over the photo;
 * the bar sets the trail's length. The eraser hands the cut-out back in cutoutBitmap.
 */
public class Motion extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap cutoutBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected String openFrom() {
        return "openFromMotion";
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        Bitmap out = fit(photo, cutoutBitmap);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        // The gap between copies is 1% of the cut-out's width at level 0 and 7% at level 100.
        float step = cutoutBitmap.getWidth() * (0.01F + level * 0.0006F);
        // The farthest copy is drawn first with alpha 32 and the nearest last with 172, so nearer
        // copies cover farther ones.
        for (int i = 6; i > 0; i--) {
            paint.setAlpha(200 - i * 28);
            canvas.drawBitmap(cutoutBitmap, -step * i, 0, paint);
        }
        canvas.drawBitmap(cutoutBitmap, 0, 0, null);
        return out;
    }
}
