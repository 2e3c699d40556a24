/*
 * Writes the bitmap handed to onBitmapReady into slot 0 of the array the caller passed in, so the
 * caller reads its result from its own array. The slot keeps its previous value until the callback
 * runs.
 */
package editing;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

/**
 * Receives the picture that the paint controller renders and puts it in the one-element array that
 * the caller waits on.
 */
public class SavedBitmapCallback implements OnSaveBitmap {
    public final Bitmap[] savedBitmap;

    public SavedBitmapCallback(Bitmap[] savedBitmap) {
        this.savedBitmap = savedBitmap;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        savedBitmap[0] = bitmap;
    }
}
