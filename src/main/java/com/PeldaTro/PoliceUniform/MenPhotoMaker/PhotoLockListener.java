/*
 * Puts the shared edit panel into photo mode: the labels route ColorsView's lock and opacity
 * buttons to the photo, only the photo opacity scroll stays visible, and the icon shows locked
 * when AppState.photoLocked is 1. It needs ColorsView's static views assigned.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;

import common.AppState;

// switches the edit panel to the photo controls
public final class PhotoLockListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ColorsView.lockLabel.setText("Photo Lock");
        ColorsView.opacityLabel.setText("Foto Opacity");
        ColorsView.photoOpacityScroll.setVisibility(View.VISIBLE);
        ColorsView.opacityScroll.setVisibility(View.GONE);
        ColorsView.stickerScroll.setVisibility(View.GONE);

        if (AppState.photoLocked == 1) {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);


        } else {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }

    }
}
