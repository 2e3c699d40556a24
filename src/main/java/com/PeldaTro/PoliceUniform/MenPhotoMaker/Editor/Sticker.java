/*
 * Abstract base for stickers: subclasses supply drawing, size and alpha, and this class keeps the
 * placement matrix. The matrix maps the box's centre into view coordinates, and its inverse maps
 * view points back into the box for hit tests.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A picture laid over the photo in PhotoEditorView. Subclasses draw themselves in their own
 * 0..width x 0..height box; PhotoEditorView concatenates the matrix before draw(canvas), so the
 * matrix places that box on the photo view (move, scale, rotate, flip). Drawable stickers and
 * text stickers extend it.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    /**
     * Toggled by the view's flip; the matrix itself carries the mirroring.
     */
    public boolean flippedHorizontally;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    // 0..255
    public abstract Sticker setAlpha(int alpha);

    public Matrix getMatrix() {
        return matrix;
    }

    // The sticker's own box, before the matrix.
    public RectF getBounds() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    public PointF getMappedCenterPoint() {
        float[] pts = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    // True when the view point (x, y) falls inside the sticker.
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero cannot be inverted, and such a sticker is never hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        // Because the touch is mapped back through the inverse, rotation and flips need no special
        // case: the test is against the plain 0..w x 0..h box.
        return getBounds().contains(pts[0], pts[1]);
    }

    public void release() {
    }
}
