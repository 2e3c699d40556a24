/*
 * Countdown started by GetphotoCounterAdClickB that runs behind its loading dialog for
 * activity.delayMillis. When it ends it either shows the loaded interstitial and passes navigation
 * to GetphotoCounterAdCallbackB, or navigates itself and requests the next ad.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class GetphotoCounterAdTimerB extends CountDownTimer {
    public final Dialog loadingDialog;
    public final GetphotoCounterAdClickB clickHandlerB;

    public GetphotoCounterAdTimerB(GetphotoCounterAdClickB clickHandlerB, long millisInFuture, Dialog loadingDialog) {
        // Ticks come every 50 ms but onTick ignores them; a cancel() from any click handler stops
        // onFinish from running.
        super(millisInFuture, 50L);
        this.clickHandlerB = clickHandlerB;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFinish() {
        // With an ad, navigation is left to
        // GetphotoCounterAdCallbackB.onAdDismissedFullScreenContent rather than done here.
        if (this.clickHandlerB.activity.interstitialAd != null) {
            // show() is called first, then the dialog is closed, then the callback that navigates
            // after the ad is attached.
            this.clickHandlerB.activity.interstitialAd.show(this.clickHandlerB.activity);
            this.loadingDialog.cancel();
            this.clickHandlerB.activity.interstitialAd.setFullScreenContentCallback(new GetphotoCounterAdCallbackB(this));
            return;
        }
        Intent i;
        // Without an ad: a pending bitmap is copied to selectedBitmap for PhotoEditorActivity,
        // otherwise GalleryActivity opens.
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            i = new Intent(this.clickHandlerB.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            i = new Intent(this.clickHandlerB.activity, GalleryActivity.class);
        }
        this.clickHandlerB.activity.startActivity(i);
        this.loadingDialog.cancel();
        // Closing the dialog and starting a load here leaves an interstitial ready for a later ad
        // tap.
        this.clickHandlerB.activity.loadInterstitialAd();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
