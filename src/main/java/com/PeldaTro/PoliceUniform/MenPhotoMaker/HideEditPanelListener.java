/*
 * Closes the edit panel: both current stickers leave edit mode, the seek-bar panel hides, the
 * slider row shows again and all three tool scrolls turn invisible. It reads ColorsView's static
 * views, so onCreate must have run first.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;

import stickers.StickerView;
import stickers.TextStickerView;

public final class HideEditPanelListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        TextStickerView textSticker = ColorsView.currentTextSticker;
        if (textSticker != null) {
            textSticker.setInEdit(false);
        }

        StickerView stickerView = ColorsView.currentStickerView;
        if (stickerView != null) {
            stickerView.setInEdit(false);
        }

        ColorsView.seekBarPanel.setVisibility(View.GONE);
        ColorsView.seekBarLayout.setVisibility(View.VISIBLE);
        ColorsView.stickerScroll.setVisibility(View.INVISIBLE);
        ColorsView.photoOpacityScroll.setVisibility(View.INVISIBLE);
        ColorsView.opacityScroll.setVisibility(View.INVISIBLE);


    }
}
