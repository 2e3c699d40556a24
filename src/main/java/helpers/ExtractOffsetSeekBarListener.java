package helpers;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Extract tab: how far above the finger the lasso is drawn.
 */
public final class ExtractOffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;

    public ExtractOffsetSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs from 0 to 300 for an offset of -150 to 150.
        activity.extractOffsetText.setText(String.valueOf(progress - 150));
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
