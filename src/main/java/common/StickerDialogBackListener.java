/*
 * Click listener that holds one ColorsView1 and dismisses its stickerDialog, which must be
 * non-null by the time the row is tapped.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView1;

/**
 * The back row of ColorsView1's sticker picker closes the picker.
 */
public final class StickerDialogBackListener implements View.OnClickListener {
    private final ColorsView1 activity;

    public StickerDialogBackListener(ColorsView1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerDialog.dismiss();
    }
}
