/*
 * Places the photo on a canvas of the chosen width-to-height ratio. Each button stores its ratio
 * and redraws. render sizes the canvas, covers it with the effect picture and fits the photo in
 * the middle at full share. Save passes the result to listener.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * Sets the picture to a chosen aspect ratio: the whole photo, centred, on a canvas of that ratio
 * whose spare room shows the effect picture.
 */
public class RatioFragment extends ToolFragment {
    public RatioListener listener;
    public float ratio = 1f;

    public interface RatioListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_ratio;
    }

    @Override
    public void setUp(View view) {
        final int[] ids = {R.id.ratio_1_1, R.id.ratio_4_5, R.id.ratio_16_9, R.id.ratio_9_16};
        // Matched by index to ids, so the two arrays must keep the same length and order.
        final float[] ratios = {1f, 4f / 5f, 16f / 9f, 9f / 16f};
        for (int i = 0; i < ids.length; i++) {
            final float value = ratios[i];
            view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ratio = value;
                    refresh();
                }
            });
        }
    }

    @Override
    public Bitmap render() {
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        // The canvas keeps the photo's longer side and grows the other one to the ratio.
        if ((float) w / h < ratio) {
            // A 1000x800 photo (1.25) at 16:9 gets w = round(800 * 16/9) = 1422, with h kept at
            // 800; at 9:16 it takes the else branch and h becomes round(1000 / 0.5625) = 1778.
            w = Math.round(h * ratio);
        } else {
            h = Math.round(w / ratio);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        drawCover(canvas, effectBitmap, paint);
        drawFit(canvas, sourceBitmap, 1f, paint);
        return out;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
