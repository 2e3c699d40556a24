/*
 * Ties the shared offset behaviour of OffsetSeekBarListener to extractOffsetText, which must exist
 * before this constructor runs.
 */
package helpers;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * Extract tab: how far above the finger the lasso is drawn.
 */
public final class ExtractOffsetSeekBarListener extends OffsetSeekBarListener {
    public ExtractOffsetSeekBarListener(StickerEraseActivity activity) {
        super(activity, activity.extractOffsetText);
    }
}
