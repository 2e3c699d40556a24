package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import ads.AdLoadError;
import common.AppState;

/**
 * Set on the interstitial by SecondAdLoadingTimer. i() requests the next ad and d() opens the next
 * screen.
 */
public final class SecondAdCallback extends c_2 {

    public final SecondAdLoadingTimer timer;

    @Override // androidx.activity.result.c_2
    public final void i() {
        // Requests a fresh interstitial, so a later gate tap has one ready.
        this.timer.gate.photo.loadInterstitialAd();
    }

    public SecondAdCallback(SecondAdLoadingTimer secondAdLoadingTimer) {
        this.timer = secondAdLoadingTimer;
    }

    @Override // androidx.activity.result.c_2
    public final void d() {
        SecondAdLoadingTimer secondAdLoadingTimer = this.timer;
        // Same routing as the gate: the editor with a source bitmap, the gallery without one.
        Intent intent = AppState.pendingBitmap != null ? new Intent(secondAdLoadingTimer.gate.photo.getApplicationContext(), (Class<?>) PhotoEditorActivity.class) : new Intent(secondAdLoadingTimer.gate.photo, (Class<?>) GalleryActivity.class);
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
        }
        secondAdLoadingTimer.gate.photo.startActivity(intent);
    }

    @Override // androidx.activity.result.c_2
    public final void f(AdLoadError adLoadError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        d();
        i();
    }
}
