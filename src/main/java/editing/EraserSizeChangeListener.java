/*
 * Applies each seek bar position directly as the brush drawing view's eraser size and shows the
 * same number in the eraser value label. Nothing is scaled, so the bar's max is the largest size.
 */
package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The eraser size bar: its value is the width that the eraser clears, shown beside it. */
public class EraserSizeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public EraserSizeChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a setProgress call from code changes the eraser size and the
        // label just as a drag does.
        activity.drawController.brushDrawingView.setBrushEraserSize(progress);
        activity.eraserValueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
