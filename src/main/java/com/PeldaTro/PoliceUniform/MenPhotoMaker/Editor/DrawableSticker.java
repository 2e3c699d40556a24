/*
 * Sticker backed by a Drawable, drawn in a box of its intrinsic size, or 200 px on any side
 * without a positive intrinsic size.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A sticker that draws a picture (the sticker pager's items). */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once here from getWidth and getHeight, so the drawable fills the
        // sticker's own box that the view's matrix then places.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 200;
    }

    @Override
    public Sticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }
}
