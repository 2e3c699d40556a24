/*
 * Replaces the view's bitmap with a mirrored copy made through a scale matrix; the view must hold
 * a BitmapDrawable or the cast throws.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Mirrors the picture an image view shows: 1 top to bottom, 2 left to right.
 */
public final class ImageFlipper {
    public static void flip(ImageView view, int direction) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        if (direction == 1) {
            matrix.setScale(1, -1);
        } else {
            matrix.setScale(-1, 1);
        }
        view.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
