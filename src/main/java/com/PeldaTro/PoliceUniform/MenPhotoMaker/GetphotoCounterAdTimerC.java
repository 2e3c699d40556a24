/*
 * Countdown started by GetphotoCounterAdClickC, running behind its loading dialog for
 * activity.delayMillis. At the end it shows a loaded interstitial and hands navigation to
 * GetphotoCounterAdCallbackC, or, with no ad, opens the editor or gallery itself and asks for a
 * new interstitial.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class GetphotoCounterAdTimerC extends CountDownTimer {
    public final Dialog loadingDialog;
    public final GetphotoCounterAdClickC clickHandlerC;

    public GetphotoCounterAdTimerC(GetphotoCounterAdClickC clickHandlerC, long millisInFuture, Dialog loadingDialog) {
        // 50 ms tick interval; the ticks are ignored, and only onFinish acts unless a click
        // handler cancels the timer first.
        super(millisInFuture, 50L);
        this.clickHandlerC = clickHandlerC;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFinish() {
        // With an ad, navigation is left to
        // GetphotoCounterAdCallbackC.onAdDismissedFullScreenContent rather than done here.
        if (this.clickHandlerC.activity.interstitialAd != null) {
            // Once show() has been called, the loading dialog is closed and
            // GetphotoCounterAdCallbackC is attached to navigate when the ad ends.
            this.clickHandlerC.activity.interstitialAd.show(this.clickHandlerC.activity);
            this.loadingDialog.cancel();
            this.clickHandlerC.activity.interstitialAd.setFullScreenContentCallback(new GetphotoCounterAdCallbackC(this));
            return;
        }
        Intent i;
        // No ad: a pending bitmap goes to PhotoEditorActivity as selectedBitmap; a null one sends
        // the user to GalleryActivity.
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            i = new Intent(this.clickHandlerC.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            i = new Intent(this.clickHandlerC.activity, GalleryActivity.class);
        }
        this.clickHandlerC.activity.startActivity(i);
        this.loadingDialog.cancel();
        // Loading a fresh interstitial here gives the next ad tap an ad to show.
        this.clickHandlerC.activity.loadInterstitialAd();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
