package fragments;

import android.graphics.Bitmap;

/** The sketched photo in a square over a blurred copy of the photo. */
public class SketchSquareFragment extends SquareFragment {
    public SketchSquareListener listener;

    public interface SketchSquareListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public Bitmap background() {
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
