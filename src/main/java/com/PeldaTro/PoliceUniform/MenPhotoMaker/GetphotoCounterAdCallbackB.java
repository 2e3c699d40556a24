package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

/**
 * Callback created by GetphotoCounterAdTimerB.onFinish only after the interstitial is shown, so
 * navigation waits for its onAdDismissedFullScreenContent instead of running in the timer.
 */
public final class GetphotoCounterAdCallbackB extends FullScreenContentCallback {
    public final GetphotoCounterAdTimerB timerB;

    public GetphotoCounterAdCallbackB(GetphotoCounterAdTimerB timerB) {
        this.timerB = timerB;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Editor when a pending bitmap exists, otherwise gallery, matching the timer's no-ad
        // branch.
        Intent i;
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            i = new Intent(this.timerB.clickHandlerB.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            i = new Intent(this.timerB.clickHandlerB.activity, GalleryActivity.class);
        }
        this.timerB.clickHandlerB.activity.startActivity(i);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Asks for a new interstitial for the next counted tap.
        this.timerB.clickHandlerB.activity.loadInterstitialAd();
    }
}
