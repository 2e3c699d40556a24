/*
 * Renders a square whose side is the photo's longer side. The background() picture, computed on
 * the first render and kept in backdrop, covers the square, and foreground() is fitted in the
 * middle at a share set by the bar. Subclasses only choose the two pictures and the listener.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * The square tools: a square picture whose background is one picture scaled to cover it and whose
 * foreground is another, fitted in the middle; the size bar sets how much of the square the
 * foreground takes. enabled lets the user resize it.
 */
public abstract class SquareFragment extends ToolFragment {
    /**
     * Read only in setUp, so it must be set before the view is created.
     */
    public boolean enabled;
    public int size = 80;
    public Bitmap backdrop;

    @Override
    public int layoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void setUp(View view) {
        bar(view, size).setEnabled(enabled);
    }

    @Override
    public void level(int progress) {
        size = progress;
    }

    public abstract Bitmap background();

    public abstract Bitmap foreground();

    @Override
    public Bitmap render() {
        int side = Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (backdrop == null) {
            backdrop = background();
        }
        drawCover(canvas, backdrop, paint);
        // A size of 80 gives a share of 0.9; 0 gives 0.5, and each step adds 0.005.
        drawFit(canvas, foreground(), 0.5f + size / 200f, paint);
        return out;
    }
}
