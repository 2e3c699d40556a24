/*
 * Darkens the photo and fills the cut-out's shape with cyan. That shape is stamped sixteen times
 * around a circle, so it grows by the line width. A processed copy of that ring goes down first,
 * then the ring itself, then the cut-out, which covers the inside so only the outer band shows.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import imaging.BitmapEffects;

/**
 * Tool 6: a neon outline: a glowing cyan line around the cut-out person over the darkened photo;
 * the bar sets the line's width. The eraser hands the cut-out back in cutoutBitmap.
 */
public class NeonActivity extends ToolActivity {
    public static Bitmap inputBitmap;
    public static Bitmap cutoutBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected String openFrom() {
        return "openFromNeon";
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        Bitmap out = fit(photo, cutoutBitmap);
        Canvas canvas = new Canvas(out);
        // Black at alpha 170 over everything dims the photo to about a third.
        canvas.drawColor(Color.argb(170, 0, 0, 0));
        // The silhouette drawn round a circle is the outline, blurred a little into a glow.
        Bitmap shape = silhouette(cutoutBitmap, Color.CYAN);
        Bitmap ring = Bitmap.createBitmap(cutoutBitmap.getWidth(), cutoutBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas ringCanvas = new Canvas(ring);
        // The line width is a share of the long side: at 1000 px, level 0 gives 5 px and level 50
        // gives 15 px.
        float width = Math.max(cutoutBitmap.getWidth(), cutoutBitmap.getHeight()) * (0.005F + level * 0.0002F);
        for (int i = 0; i < 16; i++) {
            // Angles step by 22.5 degrees around the full circle.
            double angle = Math.PI * i / 8;
            ringCanvas.drawBitmap(shape, (float) (width * Math.cos(angle)), (float) (width * Math.sin(angle)), null);
        }
        // The ring, processed with half the width (at least 1), lies under the crisp ring as the
        // glow.
        canvas.drawBitmap(BitmapEffects.process(ring, Math.max(1, (int) width / 2)), 0, 0, null);
        canvas.drawBitmap(ring, 0, 0, null);
        canvas.drawBitmap(cutoutBitmap, 0, 0, null);
        return out;
    }

    /** The cut-out's shape filled with one colour. */
    private static Bitmap silhouette(Bitmap cutout, int color) {
        Bitmap out = Bitmap.createBitmap(cutout.getWidth(), cutout.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps the cut-out's alpha and replaces its colour with the given one.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(out).drawBitmap(cutout, 0, 0, paint);
        return out;
    }
}
