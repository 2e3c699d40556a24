/*
 * Closes the reward prompt dialog from FilterLockClickListener without showing any ad, after
 * writing an info log line.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class RewardCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public RewardCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {

        Log.i("Ads not loaded","Ads not loaded");

        this.dialog.cancel();
    }
}
