/*
 * Ties the shared offset behaviour of OffsetSeekBarListener to brushOffsetText, which must exist
 * before this constructor runs.
 */
package helpers;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Eraser and restore tab: how far above the finger the brush works.
 */
public final class BrushOffsetSeekBarListener extends OffsetSeekBarListener {
    public BrushOffsetSeekBarListener(StickerEraseActivity activity) {
        super(activity, activity.brushOffsetText);
    }
}
