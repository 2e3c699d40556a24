/*
 * Maps each EXIF orientation to a matrix and redraws the whole bitmap through it with filtering.
 * Unknown values and ORIENTATION_NORMAL fall to the default and return the input itself, so
 * callers cannot count on getting a new bitmap.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

/**
 * upright(orientation, bitmap) turns a bitmap upright for its EXIF orientation (the same bitmap
 * when it already is).
 */
public class ExifRotation {
    public static Bitmap upright(int orientation, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            // Transpose and transverse are a quarter turn followed by a mirror across the vertical
            // axis; postScale applies the mirror after the rotation.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        // createBitmap shifts the result so the turned content starts at the origin; a 90 degree
        // turn of a 4000x3000 bitmap gives 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
