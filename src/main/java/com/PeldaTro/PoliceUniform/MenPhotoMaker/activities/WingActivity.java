/*
 * Finds the box around the cut-out's opaque pixels and sizes the wing picture from the box's
 * width. The wings are centred on the box at shoulder height and drawn over the photo. The cut-out
 * goes on top, so the person hides the middle of the wings.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * Tool 11: wings behind the cut-out person, at the shoulders, over the photo; the bar sets their
 * span. The eraser hands the cut-out back in cutoutBitmap.
 */
public class WingActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap cutoutBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected String openFrom() {
        return "openFromWing";
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        Bitmap wings = BitmapFactory.decodeResource(getResources(), R.drawable.screens_wings);
        Rect person = bounds(cutoutBitmap);
        // The span runs from 1.5 to 3.5 box widths as the bar goes from 0 to 100.
        float span = person.width() * (1.5F + level * 0.02F);
        float height = span * wings.getHeight() / wings.getWidth();
        // The wings are centred 30% down the box. Example: a 400x800 box from top 100, level 50
        // and a 2:1 wing picture give span 1000, height 500 and top 90.
        float top = person.top + person.height() * 0.3F - height / 2;
        Bitmap out = fit(photo, cutoutBitmap);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(wings, null, new RectF(person.centerX() - span / 2, top, person.centerX() + span / 2,
                top + height), null);
        canvas.drawBitmap(cutoutBitmap, 0, 0, null);
        return out;
    }

    /** The box around the cut-out's visible pixels (the whole picture when it has none). */
    private static Rect bounds(Bitmap cutout) {
        int w = cutout.getWidth();
        int[] p = pixels(cutout);
        // Starts inverted, with left at the width and right at 0, so the first opaque pixel sets
        // all four sides.
        Rect r = new Rect(w, cutout.getHeight(), 0, 0);
        for (int i = 0; i < p.length; i++) {
            // >>> 24 gives the alpha; pixels above 128 count as the person.
            if ((p[i] >>> 24) > 128) {
                // Rows arrive in order, so the bottom is simply the current row plus 1.
                r.set(Math.min(r.left, i % w), Math.min(r.top, i / w), Math.max(r.right, i % w + 1), i / w + 1);
            }
        }
        // With no opaque pixel the box stays inverted and isEmpty() is true.
        return r.isEmpty() ? new Rect(0, 0, w, cutout.getHeight()) : r;
    }
}
