package fragments;

import android.graphics.Bitmap;

/** The photo in a square over its sketch as the background. */
public class SketchSquareBackgroundFragment extends SquareFragment {
    public SketchSquareBackgroundListener listener;

    public interface SketchSquareBackgroundListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Bitmap background() {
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
