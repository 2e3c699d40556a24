/*
 * Runs every photo tool through one cycle. onCreateView inflates the subclass's layout, binds save
 * and close, calls setUp and renders a first preview. Each control change updates the subclass's
 * fields and calls refresh, which renders the whole picture again. Save renders once more, passes
 * the result to deliver and dismisses; close dismisses without delivering.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

/**
 * What the editor's photo tools share: a full-screen dialog over the photo that previews the
 * tool's picture; save hands that picture to the tool's listener, close hands nothing.
 * PhotoEditorActivity sets sourceBitmap (the photo) and effectBitmap (the tool's effect picture),
 * then shows the tool.
 */
public abstract class ToolFragment extends DialogFragment {
    /**
     * Both pictures must be set before the dialog's view is created, since onCreateView already
     * renders.
     */
    public Bitmap sourceBitmap;
    public Bitmap effectBitmap;
    /**
     * Every tool layout needs tool_preview, tool_save and tool_close, or the lookups here fail.
     */
    public ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ToolDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        preview = view.findViewById(R.id.tool_preview);
        view.findViewById(R.id.tool_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders afresh instead of reusing the preview, and delivers before dismissing.
                deliver(render());
                dismiss();
            }
        });
        view.findViewById(R.id.tool_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // setUp runs first so the tool's own state, such as MosaicFragment's tiles, exists before
        // the first render.
        setUp(view);
        refresh();
        return view;
    }

    public void refresh() {
        preview.setImageBitmap(render());
    }

    public abstract int layoutId();

    /** Binds the tool's own controls. */
    public abstract void setUp(View view);

    /** The tool's bar (tool_size), set to value: each move hands its progress to level and redraws. */
    public SeekBar bar(View view, int value) {
        SeekBar bar = view.findViewById(R.id.tool_size);
        // The progress is set before the listener is attached, so seeding the bar does not call
        // level or refresh.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so changes made in code also update the tool and render
                // again.
                level(progress);
                refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    /** Takes the bar's progress. */
    public void level(int progress) {
    }

    /** The finished picture as the controls stand now. */
    public abstract Bitmap render();

    /** Hands the finished picture to the tool's listener. */
    public abstract void deliver(Bitmap bitmap);

    /** Draws picture over the whole of canvas, scaled to cover it and centred (cropping the rest). */
    public static void drawCover(Canvas canvas, Bitmap picture, Paint paint) {
        // The larger ratio wins: a 500x250 picture on a 1000x1000 canvas scales by max(2, 4) = 4
        // to 2000x1000, centred at left -500, so its sides are cut off.
        float scale = Math.max((float) canvas.getWidth() / picture.getWidth(),
                (float) canvas.getHeight() / picture.getHeight());
        drawCentred(canvas, picture, scale, paint);
    }

    /** Draws picture centred on canvas, scaled to fit inside the given share of it. */
    public static void drawFit(Canvas canvas, Bitmap picture, float share, Paint paint) {
        // The smaller ratio wins: the same picture at share 0.5 scales by 0.5 * min(2, 4) = 1,
        // giving 500x250 at left 250, top 375.
        float scale = share * Math.min((float) canvas.getWidth() / picture.getWidth(),
                (float) canvas.getHeight() / picture.getHeight());
        drawCentred(canvas, picture, scale, paint);
    }

    public static void drawCentred(Canvas canvas, Bitmap picture, float scale, Paint paint) {
        float w = picture.getWidth() * scale;
        float h = picture.getHeight() * scale;
        float left = (canvas.getWidth() - w) / 2f;
        float top = (canvas.getHeight() - h) / 2f;
        canvas.drawBitmap(picture, null, new RectF(left, top, left + w, top + h), paint);
    }

    /** A soft copy of picture: scaled down by factor and back up with filtering. */
    public static Bitmap blur(Bitmap picture, int factor) {
        // max(1, ...) keeps the small copy at least 1x1 when the picture is smaller than factor;
        // with factor 16 an 800x600 picture passes through 50x37.
        Bitmap small = Bitmap.createScaledBitmap(picture, Math.max(1, picture.getWidth() / factor),
                Math.max(1, picture.getHeight() / factor), true);
        return Bitmap.createScaledBitmap(small, picture.getWidth(), picture.getHeight(), true);
    }
}
