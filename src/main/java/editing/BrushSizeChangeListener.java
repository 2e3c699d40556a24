package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The brush size bar sets the size of the paint and neon strokes.
 */
public final class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final PhotoEditorActivity activity;

    public BrushSizeChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawController.b.setBrushSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
