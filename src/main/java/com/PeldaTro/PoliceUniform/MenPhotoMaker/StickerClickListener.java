package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;

import common.StickerItem;
import common.StickerOperationListener;
import stickers.StickerView;

/**
 * A pick in ColorsView1's sticker picker lays that picture over the frame as the sticker in edit,
 * then closes the picker.
 */
public final class StickerClickListener implements StickerAdapter.ItemClickListener {
    private final ColorsView1 activity;

    public StickerClickListener(ColorsView1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, StickerItem item) {
        StickerView sticker = new StickerView(activity);
        sticker.setImageResource(item.resId);
        StickerOperationListener.place(activity, sticker);
        activity.stickerDialog.dismiss();
    }
}
