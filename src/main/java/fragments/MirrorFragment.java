package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * Mirrors one half of the photo onto the other: the left, right, top or bottom half is kept and
 * reflected. The effect picture is the backdrop behind the preview.
 */
public class MirrorFragment extends ToolFragment {
    public callbacks.ImageUpdateListener listener;
    public int mode = R.id.mirror_left;

    public interface MirrorListener {
        void onBitmapReady(Bitmap bitmap);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mirror;
    }

    @Override
    public void setUp(View view) {
        preview.setBackground(new BitmapDrawable(getResources(), effectBitmap));
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = v.getId();
                refresh();
            }
        };
        view.findViewById(R.id.mirror_left).setOnClickListener(pick);
        view.findViewById(R.id.mirror_right).setOnClickListener(pick);
        view.findViewById(R.id.mirror_top).setOnClickListener(pick);
        view.findViewById(R.id.mirror_bottom).setOnClickListener(pick);
    }

    @Override
    public Bitmap render() {
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        Bitmap out = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // Clip to the half that is replaced, then draw the photo reflected about the middle.
        if (mode == R.id.mirror_left || mode == R.id.mirror_right) {
            canvas.clipRect(mode == R.id.mirror_left ? w / 2 : 0, 0, mode == R.id.mirror_left ? w : w / 2, h);
            canvas.scale(-1f, 1f, w / 2f, 0f);
        } else {
            canvas.clipRect(0, mode == R.id.mirror_top ? h / 2 : 0, w, mode == R.id.mirror_top ? h : h / 2);
            canvas.scale(1f, -1f, 0f, h / 2f);
        }
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        return out;
    }

    @Override
    public void deliver(Bitmap bitmap) {
        listener.onBitmapReady(bitmap);
    }
}
