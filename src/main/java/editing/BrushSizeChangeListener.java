/*
 * Seek bar listener that feeds the bar's value to the brush as its size and mirrors it in the size
 * text.
 */
package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The brush size bar: its value is the width of the paint and neon strokes, shown beside it. */
public class BrushSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public BrushSizeChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is the size, with no scaling. fromUser is ignored, so a value set in
        // code also resizes the brush and updates the text.
        activity.drawController.brushDrawingView.setBrushSize(progress);
        activity.sizeValueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
