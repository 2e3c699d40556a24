/*
 * Reacts to the editor view's sticker callbacks through the activity's public fields. An added
 * sticker counts as selected, and selection shows the alpha bar only while currentMode is 15.
 * Editing moves the sticker to the end of getStickers() and redraws. Deleting hides the bar once
 * no stickers are left.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.Sticker;

/**
 * The editor's answer to sticker operations on the photo: in sticker mode (15) the alpha bar shows
 * for the added or touched sticker and goes when the last sticker is deleted; edit brings the
 * sticker to the front.
 */
public class StickerOperationHandler implements PhotoEditorView.OnStickerOperationListener {
    public final PhotoEditorActivity activity;

    public StickerOperationHandler(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        onStickerSelected(sticker);
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        if (activity.currentMode == 15) {
            activity.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStickerEdit(Sticker sticker) {
        // Removing and then adding puts the sticker at the end of the list; invalidate() redraws
        // in that order.
        activity.photoEditorView.getStickers().remove(sticker);
        activity.photoEditorView.getStickers().add(sticker);
        activity.photoEditorView.invalidate();
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // The bar stays while other stickers remain.
        if (activity.photoEditorView.getStickers().isEmpty()) {
            activity.stickerAlphaSeekBar.setVisibility(View.GONE);
        }
    }
}
