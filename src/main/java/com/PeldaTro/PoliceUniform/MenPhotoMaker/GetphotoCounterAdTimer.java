/*
 * Waits activity.delayMillis behind the loading dialog, then shows the interstitial if one is
 * loaded, or else navigates directly. onTick is empty, so only onFinish matters, and a cancel()
 * from a click handler suppresses it.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class GetphotoCounterAdTimer extends CountDownTimer {
    public final GetphotoCounterAdClick clickHandler;
    public final Dialog loadingDialog;

    public GetphotoCounterAdTimer(GetphotoCounterAdClick clickHandler, long millisInFuture, Dialog loadingDialog) {
        // The 50 ms tick interval has no effect because onTick does nothing.
        super(millisInFuture, 50L);
        this.clickHandler = clickHandler;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFinish() {
        // With an ad, navigation is left to
        // GetphotoCounterAdCallback.onAdDismissedFullScreenContent rather than done here.
        if (this.clickHandler.activity.interstitialAd != null) {
            // The dialog is closed after show() is called, and the GetphotoCounterAdCallback
            // installed next handles navigation on dismissal or failure.
            this.clickHandler.activity.interstitialAd.show(this.clickHandler.activity);
            this.loadingDialog.cancel();
            this.clickHandler.activity.interstitialAd.setFullScreenContentCallback(new GetphotoCounterAdCallback(this));
            return;
        }
        Intent i;
        // No interstitial loaded: navigate now, using the same bitmap test as the click handler,
        // then close the dialog.
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            i = new Intent(this.clickHandler.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            i = new Intent(this.clickHandler.activity, GalleryActivity.class);
        }
        this.clickHandler.activity.startActivity(i);
        this.loadingDialog.cancel();
        // Requests an interstitial so that a later ad tap can find interstitialAd set.
        this.clickHandler.activity.loadInterstitialAd();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
