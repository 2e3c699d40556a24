/*
 * Applies the bar position as the alpha of the sticker the photo view is currently handling, then
 * redraws the view. When no sticker is handled, bar moves change nothing.
 */
package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The sticker alpha bar: sets the selected sticker's alpha (0..255). */
public class StickerAlphaChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public StickerAlphaChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar can move, by drag or by code, while no sticker is handled. Without this check
        // the call would throw.
        if (activity.photoEditorView.handlingSticker != null) {
            activity.photoEditorView.handlingSticker.setAlpha(progress);
            // invalidate asks the photo view to draw again so the new alpha becomes visible.
            activity.photoEditorView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
