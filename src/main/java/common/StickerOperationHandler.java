/*
 * Per-sticker listener for text stickers on ColorsView. It keeps ColorsView's static sticker list,
 * its canvas layout and its current-sticker fields in step with what the user does to one sticker.
 */
package common;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView;

import stickers.StickerView;
import stickers.TextStickerView;

/**
 * What a text sticker on ColorsView does when touched: delete removes it, a touch makes it the
 * current text sticker, a tap asks for its words again.
 */
public final class StickerOperationHandler implements StickerView.OperationListener {
    private final ColorsView activity;
    private final TextStickerView textSticker;

    public StickerOperationHandler(ColorsView activity, TextStickerView textSticker) {
        this.activity = activity;
        this.textSticker = textSticker;
    }

    @Override
    public void onDeleteClick() {
        ColorsView.stickerViews.remove(textSticker);
        activity.canvasLayout.removeView(textSticker);
        // Cleared only when it points at this sticker, so deleting one sticker never drops another
        // sticker's edit state.
        if (ColorsView.currentTextSticker == textSticker) {
            ColorsView.currentTextSticker = null;
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // Both the current plain sticker and the current text sticker leave edit mode, so at most
        // one sticker shows its controls. currentStickerView itself keeps its value.
        if (ColorsView.currentStickerView != null) {
            ColorsView.currentStickerView.setInEdit(false);
        }
        if (ColorsView.currentTextSticker != null) {
            ColorsView.currentTextSticker.setInEdit(false);
        }
        ColorsView.currentTextSticker = textSticker;
        textSticker.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // The overlay editor is loaded with this sticker before it is shown.
        activity.overlayEditor.addTextSticker(textSticker);
        activity.overlayEditor.show();
    }
}
