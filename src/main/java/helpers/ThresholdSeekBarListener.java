/*
 * Passes the bar's position straight to the eraser view as its colour threshold, with no label and
 * no shift.
 */
package helpers;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Auto tab: how far a colour may lie from the touched one and still be erased.
 */
public final class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;

    public ThresholdSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Before an import succeeds there is no editorView; ImportDismissListener then reads the
        // bar's position itself.
        if (activity.editorView != null) {
            activity.editorView.setThreshold(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
