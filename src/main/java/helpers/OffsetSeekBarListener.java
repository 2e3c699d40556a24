package helpers;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Auto tab: how far above the finger the touched point lies.
 */
public final class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;

    public OffsetSeekBarListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs from 0 to 300 for an offset of -150 to 150.
        activity.offsetText.setText(String.valueOf(progress - 150));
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
