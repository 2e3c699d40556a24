/*
 * Paints a mosaic with the finger. setUp builds tiles once as a blocky, full-size version of the
 * effect picture, and each touch adds a circle to painted and redraws. render copies the photo and
 * draws tiles over it clipped to painted, so the mosaic shows only where the finger has been.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * Mosaic brush: where the user's finger passes over the photo, the picture turns into square tiles
 * made from the effect picture.
 */
public class MosaicFragment extends ToolFragment {
    public MosaicListener listener;
    public final Path painted = new Path();
    public Bitmap tiles;

    public interface MosaicListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mosaic;
    }

    @Override
    public void setUp(View view) {
        int w = effectBitmap.getWidth();
        int h = effectBitmap.getHeight();
        // For a 1200x800 effect picture tile is 30, so the picture shrinks to 40x26 and is
        // enlarged without filtering, which leaves hard-edged blocks about 30 pixels wide; the
        // brush radius is then 60.
        int tile = Math.max(2, Math.max(w, h) / 40);
        Bitmap small = Bitmap.createScaledBitmap(effectBitmap, Math.max(1, w / tile), Math.max(1, h / tile), true);
        tiles = Bitmap.createScaledBitmap(small, w, h, false);
        final float brush = Math.max(w, h) / 20f;
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch point goes from the view into the picture through the preview's matrix.
                Matrix toPicture = new Matrix();
                preview.getImageMatrix().invert(toPicture);
                float[] point = {event.getX(), event.getY()};
                toPicture.mapPoints(point);
                // Every touch event, moves included, adds another circle, so a drag leaves a chain
                // of overlapping circles and the whole picture is rendered again each time.
                painted.addCircle(point[0], point[1], brush, Path.Direction.CW);
                refresh();
                return true;
            }
        });
    }

    @Override
    public Bitmap render() {
        Bitmap out = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        canvas.clipPath(painted);
        canvas.drawBitmap(tiles, null, new Rect(0, 0, out.getWidth(), out.getHeight()), null);
        return out;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
