package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

/**
 * Holds a FirstAdLoadingTimer and reaches the activity through that timer's gate.
 */
public final class FifthAdGateDismissCallback extends FullScreenContentCallback {
    public final FirstAdLoadingTimer countdownTimer;

    public FifthAdGateDismissCallback(FirstAdLoadingTimer adLoadingTimer) {
        this.countdownTimer = adLoadingTimer;
    }

    /**
     * Uses the same rule as the click listeners: editor with the captured bitmap, otherwise the
     * gallery.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent;
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(this.countdownTimer.gate.photo.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            intent = new Intent(this.countdownTimer.gate.photo, GalleryActivity.class);
        }
        this.countdownTimer.gate.photo.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }

    /**
     * Asks for the next interstitial so later gated taps can have one.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        this.countdownTimer.gate.photo.loadInterstitialAd();
    }
}
