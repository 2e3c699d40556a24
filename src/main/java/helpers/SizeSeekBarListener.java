/*
 * Mirrors the bar's position onto brushSizeText and, once an eraser view exists, onto its brush
 * size.
 */
package helpers;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Brush size of the eraser and restore tabs, in screen pixels.
 */
public final class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;

    public SizeSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The +5 keeps the smallest brush at 5 px; a progress of 20 gives a 25 px brush.
        activity.brushSizeText.setText(String.valueOf(progress + 5));
        if (activity.editorView != null) {
            activity.editorView.setBrushSize(progress + 5);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
