/*
 * Close button of the sbglock reward dialog: writes an info log line and cancels the dialog
 * without touching the ad or the lock.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class GetphotoSbgRewardCloseClick implements View.OnClickListener {
    public final Dialog dialog;

    public GetphotoSbgRewardCloseClick(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }
}
