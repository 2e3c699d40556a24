/*
 * Per-sticker listener for ColorsView1. place adds a sticker to the overlay container and to the
 * static stickerViews list. The callbacks keep activeSticker and activeTextSticker pointing at the
 * one in edit.
 */
package common;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView1;

import stickers.StickerView;

/**
 * Answers a ColorsView1 sticker's own controls: delete removes it, a touch makes it the one in edit.
 */
public final class StickerOperationListener implements StickerView.OperationListener {
    private final ColorsView1 activity;
    private final StickerView sticker;

    public StickerOperationListener(ColorsView1 activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    /**
     * Lays a new sticker over ColorsView1's frame and makes it the one in edit.
     */
    public static void place(ColorsView1 activity, StickerView sticker) {
        // The listener is attached before the sticker enters the layout, so the sticker's first
        // touch already reports here.
        StickerOperationListener listener = new StickerOperationListener(activity, sticker);
        sticker.setOperationListener(listener);
        activity.overlayContainer.addView(sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ColorsView1.stickerViews.add(sticker);
        // Called last, so the previous active sticker and any text sticker leave edit mode and the
        // new sticker is selected.
        listener.onEdit(sticker);
    }

    @Override
    public void onDeleteClick() {
        ColorsView1.stickerViews.remove(sticker);
        activity.overlayContainer.removeView(sticker);
        if (ColorsView1.activeSticker == sticker) {
            ColorsView1.activeSticker = null;
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        if (ColorsView1.activeTextSticker != null) {
            ColorsView1.activeTextSticker.setInEdit(false);
        }
        // The same sticker is not switched off first, so a second touch on the active sticker
        // simply leaves it in edit.
        if (ColorsView1.activeSticker != null && ColorsView1.activeSticker != stickerView) {
            ColorsView1.activeSticker.setInEdit(false);
        }
        ColorsView1.activeSticker = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // bringToFront moves the sticker to the end of overlayContainer's children, so it draws
        // over the others.
        stickerView.bringToFront();
    }
}
