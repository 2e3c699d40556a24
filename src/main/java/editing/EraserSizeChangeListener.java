package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The eraser size bar sets the width that the eraser clears.
 */
public final class EraserSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final PhotoEditorActivity activity;

    public EraserSizeChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawController.b.setBrushEraserSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
