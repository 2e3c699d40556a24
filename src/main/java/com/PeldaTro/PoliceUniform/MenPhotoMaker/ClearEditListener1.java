/*
 * Click handler that reads the active text sticker and sticker from ColorsView1's static fields
 * and turns their edit mode off; either may be null and is then skipped.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;

import stickers.StickerView;
import stickers.TextStickerView;

/**
 * Ends edit mode on whichever sticker and text sticker are active. It does nothing when neither is
 * set.
 */
public final class ClearEditListener1 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TextStickerView textSticker = ColorsView1.activeTextSticker;
        if (textSticker != null) {
            textSticker.setInEdit(false);
        }
        StickerView sticker = ColorsView1.activeSticker;
        if (sticker != null) {
            sticker.setInEdit(false);
        }
    }
}
