/*
 * Builds a framed picture. render covers a new canvas the size of the photo with the effect
 * picture, then draws the photo over it, inset on every side by a border derived from the bar.
 * Save passes the result to listener.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * Frames the photo: a border cut from the effect picture runs round the photo, which is shrunk
 * inside it; the bar sets the border's width.
 */
public class FrameFragment extends ToolFragment {
    public FrameListener listener;
    /**
     * Bar progress; at 40 a 1000x800 photo gets a border of 800*40/400 = 80 pixels.
     */
    public int width = 40;

    public interface FrameListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_frame;
    }

    @Override
    public void setUp(View view) {
        bar(view, width);
    }

    @Override
    public void level(int progress) {
        width = progress;
    }

    @Override
    public Bitmap render() {
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        // At full width the border takes a quarter of the shorter side.
        float border = Math.min(w, h) * width / 400f;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        drawCover(canvas, effectBitmap, paint);
        // Both sides shrink by twice the border, so the photo is stretched into the inner
        // rectangle rather than kept to its shape.
        canvas.drawBitmap(sourceBitmap, null, new RectF(border, border, w - border, h - border), paint);
        return out;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
