/*
 * Handles a pick in ColorsView's sticker picker. The picker is closed first. Entry id 0 sets both
 * AppState targets to 1 and opens the gallery. Any other entry decodes its drawable into the
 * shared editorController, which is then refreshed and shown.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import common.AppState;
import common.StickerItem;

/**
 * A pick in ColorsView's sticker picker: the first entry (getpic) fetches a photo from the
 * gallery as a sticker, any other entry lays its picture over the photo.
 */
public final class StickerSelectListener implements StickerAdapter.ItemClickListener {
    private final ColorsView activity;

    public StickerSelectListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, StickerItem item) {
        activity.stickerDialog.dismiss();
        if (item.id == 0) {
            // Value 1 routes the gallery result back to ColorsView.
            AppState.pickTarget = 1;
            AppState.foregroundTarget = 1;
            activity.startActivity(new Intent(activity, GalleryActivity.class));
        } else {
            // Replaces the controller's source bitmap; refresh runs before show so the shown state
            // uses the new picture.
            ColorsView.editorController.sourceBitmap = BitmapFactory.decodeResource(activity.getResources(), item.resId);
            ColorsView.editorController.refresh();
            ColorsView.editorController.show();
        }
    }
}
