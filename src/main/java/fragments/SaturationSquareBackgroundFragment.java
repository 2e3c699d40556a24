/*
 * Fills SquareFragment's two hooks: the effect picture becomes the covering background and the
 * photo the centred foreground. Save passes the square to listener.
 */
package fragments;

import android.graphics.Bitmap;

/** The photo in a square over its saturation picture as the background. */
public class SaturationSquareBackgroundFragment extends SquareFragment {
    public SaturationSquareBackgroundListener listener;

    public interface SaturationSquareBackgroundListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Bitmap background() {
        // Read only once, since SquareFragment keeps it in backdrop.
        return effectBitmap;
    }

    @Override
    public Bitmap foreground() {
        return sourceBitmap;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
