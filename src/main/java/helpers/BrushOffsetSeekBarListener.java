package helpers;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Eraser and restore tab: how far above the finger the brush works.
 */
public final class BrushOffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;

    public BrushOffsetSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs from 0 to 300 for an offset of -150 to 150.
        activity.brushOffsetText.setText(String.valueOf(progress - 150));
        if (activity.editorView != null) {
            activity.editorView.setOffset(progress - 150);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
