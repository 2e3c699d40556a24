package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    /**
     * This callback is attached by InterstitialAdTimer and reaches the screen through the timer's
     * interstitial listener.
     */
    public final InterstitialAdTimer interstitialTimer;
    public InterstitialAdCallback(InterstitialAdTimer interstitialAdTimer) {
        this.interstitialTimer = interstitialAdTimer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent;
        if (AppState.pendingBitmap != null) {
            // The bitmap is handed over through AppState.selectedBitmap; the intent carries no
            // extras.
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(interstitialTimer.interstitialListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
        }else {
            intent = new Intent(interstitialTimer.interstitialListener.getphoto, GalleryActivity.class);
        }
        interstitialTimer.interstitialListener.getphoto.startActivity(intent);
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        interstitialTimer.interstitialListener.getphoto.loadInterstitialAd();
    }
}
