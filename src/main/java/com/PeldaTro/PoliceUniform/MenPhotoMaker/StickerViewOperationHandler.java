/*
 * Reacts to a sticker's operations on ColorsView, keeping the static sticker list, the canvas
 * layout and the current-sticker pointer consistent with one another.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import stickers.StickerView;

/**
 * What a picture sticker on ColorsView does when touched: delete removes it, a touch makes it
 * the current sticker with its controls, a tap brings it to the front.
 */
public final class StickerViewOperationHandler implements StickerView.OperationListener {
    private final ColorsView activity;
    /**
     * The sticker this handler was created for; delete acts on it, while edit and top act on the
     * view passed in.
     */
    private final StickerView stickerView;

    public StickerViewOperationHandler(ColorsView activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // Removed from the list and from the layout together, so neither holds a sticker the other
        // lacks.
        ColorsView.stickerViews.remove(stickerView);
        activity.canvasLayout.removeView(stickerView);
        // Cleared only when the deleted sticker was the current one, so no stale view stays
        // selected.
        if (ColorsView.currentStickerView == stickerView) {
            ColorsView.currentStickerView = null;
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        ColorsView.showStickerControls(stickerView);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // Raises it within its parent, drawing it above sibling stickers.
        stickerView.bringToFront();
    }
}
