/*
 * Turns the offset bar's position into a signed offset, shows it on a label and passes it to the
 * eraser view when one exists. The public constructor binds the auto tab's offsetText. The package
 * constructor lets the other tabs' listeners reuse the same logic with their own label.
 */
package helpers;

import android.widget.SeekBar;
import android.widget.TextView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Auto tab: how far above the finger the touched point lies. The other tabs' offset bars are the
 * same with their own label.
 */
public class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;
    private final TextView label;

    public OffsetSeekBarListener(StickerEraseActivity activity) {
        this(activity, activity.offsetText);
    }

    OffsetSeekBarListener(StickerEraseActivity activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar runs from 0 to 300 for an offset of -150 to 150.
        label.setText(String.valueOf(progress - 150));
        // editorView is null until an import succeeds, so early moves only update the label.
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
