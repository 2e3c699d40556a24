/*
 * Click listener that dismisses the given ColorsView's stickerDialog; that dialog must already
 * exist when the click arrives.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView;

/**
 * Closes ColorsView's sticker picker.
 */
public final class BackClickListener2 implements View.OnClickListener {
    private final ColorsView activity;

    public BackClickListener2(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerDialog.dismiss();
    }
}
