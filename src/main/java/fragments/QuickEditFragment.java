/*
 * Applies quick edits in one pass. The buttons change turns and flipped, the bar changes
 * brightness, and each change renders again. render mirrors and turns the photo through a Matrix,
 * then draws the result through a colour matrix that shifts all three colour channels. open is the
 * entry point; it sets only the photo and listener, which is all that render and deliver use.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/** Quick edits on the photo: turn it a quarter, flip it, and set its brightness. */
public class QuickEditFragment extends ToolFragment {
    public QuickEditListener listener;
    /**
     * Quarter turns, kept in 0..3 by the modulo on each tap.
     */
    public int turns;
    public boolean flipped;
    public int brightness = 100;

    public interface QuickEditListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public static void open(FragmentActivity activity, Bitmap bitmap, QuickEditListener listener) {
        QuickEditFragment fragment = new QuickEditFragment();
        fragment.sourceBitmap = bitmap;
        fragment.listener = listener;
        fragment.show(activity.getSupportFragmentManager(), "QuickEditFragment");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_quick_edit;
    }

    @Override
    public void setUp(View view) {
        view.findViewById(R.id.quick_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turns = (turns + 1) % 4;
                refresh();
            }
        });
        view.findViewById(R.id.quick_flip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipped = !flipped;
                refresh();
            }
        });
        bar(view, brightness);
    }

    @Override
    public void level(int progress) {
        brightness = progress;
    }

    @Override
    public Bitmap render() {
        Matrix matrix = new Matrix();
        // The flip is added before the turn, so it always mirrors the photo's own horizontal axis;
        // with an odd turns count the output swaps sides, so 400x300 becomes 300x400.
        matrix.postScale(flipped ? -1f : 1f, 1f);
        matrix.postRotate(90f * turns);
        Bitmap turned = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), matrix, true);
        Bitmap out = Bitmap.createBitmap(turned.getWidth(), turned.getHeight(), Bitmap.Config.ARGB_8888);
        // The bar's middle (100) keeps the brightness; each step adds or takes 1.27 from each channel.
        float shift = (brightness - 100) * 1.27f;
        // Rows are red, green, blue and alpha; alpha passes through unchanged.
        ColorMatrix colors = new ColorMatrix(new float[]{
                1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colors));
        new Canvas(out).drawBitmap(turned, 0, 0, paint);
        return out;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
