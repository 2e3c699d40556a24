package fragments;

import android.graphics.Bitmap;

import androidx.activity.k_2;

/** A splash of colour: the photo in colour in a square over a grey copy of the effect picture. */
public class SplashFragment extends SquareFragment {
    public SplashListener listener;

    public interface SplashListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Bitmap background() {
        return k_2.i(effectBitmap);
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
