package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

/**
 * Set on the interstitial by SecondAdLoadingTimer. onAdShowedFullScreenContent() requests the
 * next ad and onAdDismissedFullScreenContent() opens the next screen.
 */
public final class SecondAdCallback extends FullScreenContentCallback {

    public final SecondAdLoadingTimer timer;

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Requests a fresh interstitial, so a later gate tap has one ready.
        this.timer.gate.photo.loadInterstitialAd();
    }

    public SecondAdCallback(SecondAdLoadingTimer secondAdLoadingTimer) {
        this.timer = secondAdLoadingTimer;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Same routing as the gate: the editor with a source bitmap, the gallery without one.
        Intent intent = AppState.pendingBitmap != null ? new Intent(this.timer.gate.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(this.timer.gate.photo, GalleryActivity.class);
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
        }
        this.timer.gate.photo.startActivity(intent);
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }
}
