/*
 * On a click, takes ColorsView's current image sticker and current text sticker out of edit mode;
 * either may be null and is then skipped.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;

import stickers.StickerView;
import stickers.TextStickerView;

public final class ClearEditListener implements View.OnClickListener {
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


    }
}
