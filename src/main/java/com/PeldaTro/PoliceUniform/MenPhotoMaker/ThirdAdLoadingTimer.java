/*
 * Countdown behind the third gate's loading dialog. After photo.delayMillis it shows the
 * interstitial and hands the dismissal to ThirdAdLoadingCallback. If no ad is loaded, it opens the
 * editor or gallery directly, cancels the dialog and requests another interstitial.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class ThirdAdLoadingTimer extends CountDownTimer {

    public final ThirdAdGateClickListener2 gate;
    public final Dialog dialog;

    /**
     * The 50 ms interval only feeds this empty onTick, so the timer is used for its onFinish
     * alone.
     */
    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    public ThirdAdLoadingTimer(ThirdAdGateClickListener2 thirdAdGateClickListener2, long millisInFuture, Dialog dialog) {
        super(millisInFuture, 50L);
        this.gate = thirdAdGateClickListener2;
        this.dialog = dialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (this.gate.photo.interstitialAd != null) {
            this.gate.photo.interstitialAd.show(this.gate.photo);
            // The loading dialog is closed on both branches of onFinish.
            dialog.cancel();
            this.gate.photo.interstitialAd.setFullScreenContentCallback(new ThirdAdLoadingCallback(this));
            return;
        }
        Intent intent = AppState.pendingBitmap != null ? new Intent(this.gate.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(this.gate.photo, GalleryActivity.class);
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
        }
        this.gate.photo.startActivity(intent);
        dialog.cancel();
        this.gate.photo.loadInterstitialAd();
    }
}
