/*
 * Keeps the loading dialog up for Getphoto.delayMillis, then shows the loaded interstitial or, if
 * there is none, navigates without it. A pending photo in AppState.pendingBitmap is copied to
 * AppState.selectedBitmap and PhotoEditorActivity opens; with no pending photo GalleryActivity
 * opens.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class FourthAdGateCountdownTimer extends CountDownTimer {
    public final FourthAdGateClickListener clickListener;
    /**
     * The loading dialog from FourthAdGateClickListener, cancelled on both paths of onFinish.
     */
    public final Dialog dialog;

    public final void onTick(long j) {
    }

    public FourthAdGateCountdownTimer(FourthAdGateClickListener fourthAdGateClickListener, long j, Dialog dialog) {
        // The 50 ms interval only drives onTick, which is empty, so only the full delay matters.
        super(j, 50);
        this.clickListener = fourthAdGateClickListener;
        this.dialog = dialog;
    }

    public final void onFinish() {
        Intent intent;
        if (this.clickListener.activity.interstitialAd != null) {
            this.clickListener.activity.interstitialAd.show(this.clickListener.activity);
            this.dialog.cancel();
            // The callback handles navigation from here, so the next screen opens only after the
            // ad is dismissed or fails.
            this.clickListener.activity.interstitialAd.setFullScreenContentCallback(new FourthAdGateDismissCallback(this));
            return;
        }
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(this.clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            intent = new Intent(this.clickListener.activity, GalleryActivity.class);
        }
        this.clickListener.activity.startActivity(intent);
        this.dialog.cancel();
        // Without an ad shown, a new one is requested so that the next gate can show it.
        this.clickListener.activity.loadInterstitialAd();
    }
}
