/*
 * Fills SquareFragment's hooks the other way round: a blurred copy of the photo is the background
 * and the effect picture is the centred foreground.
 */
package fragments;

import android.graphics.Bitmap;

/** The saturation picture in a square over a blurred copy of the photo. */
public class SaturationSquareFragment extends SquareFragment {
    public SaturationSquareListener listener;

    public interface SaturationSquareListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Bitmap background() {
        // A 1600x1200 photo is reduced to 100x75 and scaled back up.
        return blur(sourceBitmap, 16);
    }

    @Override
    public Bitmap foreground() {
        return effectBitmap;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
