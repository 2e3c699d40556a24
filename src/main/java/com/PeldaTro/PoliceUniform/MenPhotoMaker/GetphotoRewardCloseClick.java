/*
 * Close button of the reward dialog: logs an info line and cancels the dialog, leaving the lock
 * and any loaded ad as they are.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class GetphotoRewardCloseClick implements View.OnClickListener {
    public final Dialog dialog;

    public GetphotoRewardCloseClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
