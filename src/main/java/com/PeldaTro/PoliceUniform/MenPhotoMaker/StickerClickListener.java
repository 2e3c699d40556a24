/*
 * Handles a pick in ColorsView1's sticker picker. The picker is dismissed first. Entry id 0 sets
 * both AppState targets to 2 and opens the gallery to supply the image. Any other entry becomes a
 * new StickerView with the entry's drawable, placed through StickerOperationListener.place.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import common.AppState;
import common.StickerItem;
import common.StickerOperationListener;
import stickers.StickerView;

/**
 * A pick in ColorsView1's sticker picker: the first entry (getpic) fetches a photo from the
 * gallery as a sticker (pick target 2, which hands it to ColorsView1.stickerEditor), any other
 * entry lays its picture over the frame as the sticker in edit. Either way the picker closes.
 */
public final class StickerClickListener implements StickerAdapter.ItemClickListener {
    private final ColorsView1 activity;

    public StickerClickListener(ColorsView1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, StickerItem item) {
        // Dismissed before either branch, so the picker never stays open after a pick.
        activity.stickerDialog.dismiss();
        if (item.id == 0) {
            // Value 2 marks the result for ColorsView1; StickerSelectListener uses 1 for
            // ColorsView.
            AppState.pickTarget = 2;
            AppState.foregroundTarget = 2;
            activity.startActivity(new Intent(activity, GalleryActivity.class));
            return;
        }
        StickerView sticker = new StickerView(activity);
        sticker.setImageResource(item.resId);
        // Placement and registration of the new sticker are left to place.
        StickerOperationListener.place(activity, sticker);
    }
}
