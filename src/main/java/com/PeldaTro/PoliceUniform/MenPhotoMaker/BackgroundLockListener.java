/*
 * Each click flips AppState.backgroundLocked and updates the shared background lock icon and
 * background image to match. It reads static views that ColorsView.onCreate assigns, so it only
 * works once that screen is built.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;
import android.widget.ImageView;

import common.AppState;

// toggles whether the background image can be moved
public final class BackgroundLockListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ImageView imageView;
        if (!AppState.backgroundLocked) {
            AppState.backgroundLocked = true;
            ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
            imageView = ColorsView.backgroundImage;
            // With no touch listener the background ignores drags; unlocking installs a fresh
            // listener each time.
            imageView.setOnTouchListener(null);
        } else {
            AppState.backgroundLocked = false;

            ColorsView.bgLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
            imageView = ColorsView.backgroundImage;
            imageView.setOnTouchListener(new BackgroundTouchListener());
        }


    }
}
