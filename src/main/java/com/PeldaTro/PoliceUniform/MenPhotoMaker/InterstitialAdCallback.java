package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class InterstitialAdCallback extends c_2 {
    /**
     * This callback is attached by InterstitialAdTimer and reaches the screen through the timer's
     * interstitial listener.
     */
    public final InterstitialAdTimer interstitialTimer;
    public InterstitialAdCallback(InterstitialAdTimer interstitialAdTimer) {
        this.interstitialTimer = interstitialAdTimer;
    }

    @Override
    public final void d() {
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
    public final void f(ads.AdLoadError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        d();
        i();
    }

    @Override
    public final void i() {
        interstitialTimer.interstitialListener.getphoto.loadInterstitialAd();
    }
}
