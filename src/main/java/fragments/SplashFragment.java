/*
 * Fills SquareFragment's hooks: a desaturated copy of the effect picture is the background and the
 * photo itself is the foreground.
 */
package fragments;

import android.graphics.Bitmap;

import imaging.PhotoEffects;

/** A splash of colour: the photo in colour in a square over a grey copy of the effect picture. */
public class SplashFragment extends SquareFragment {
    public SplashListener listener;

    public interface SplashListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Bitmap background() {
        // Computed once per fragment, since SquareFragment keeps the first result in backdrop.
        return PhotoEffects.desaturated(effectBitmap);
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
