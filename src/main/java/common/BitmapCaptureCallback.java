/*
 * Writes the bitmap it receives into slot 0 of the caller's one-element array, which lets the
 * caller read the result out of a callback. Whatever the slot held before is overwritten.
 */
package common;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

/** Receives the filtered picture read back from the photo's filter surface into result[0]. */
public class BitmapCaptureCallback implements OnSaveBitmap {
    public final Bitmap[] result;

    public BitmapCaptureCallback(Bitmap[] result, int kind) {
        this.result = result;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        result[0] = bitmap;
    }
}
