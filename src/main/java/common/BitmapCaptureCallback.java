package common;

import android.graphics.Bitmap;

/** Receives the filtered picture read back from the photo's filter surface into result[0]. */
public class BitmapCaptureCallback {
    public final Bitmap[] result;

    public BitmapCaptureCallback(Bitmap[] result, int kind) {
        this.result = result;
    }

    public void a(Bitmap bitmap) {
        result[0] = bitmap;
    }
}
