package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import ads.AdLoadError;
import common.AppState;

/**
 * Set on the interstitial by ThirdAdLoadingTimer. i() requests the next ad and d() opens the next
 * screen.
 */
public final class ThirdAdLoadingCallback extends c_2 {

    public final ThirdAdLoadingTimer timer;

    @Override // androidx.activity.result.c_2
    public final void i() {
        // Requests a fresh interstitial, so a later gate tap has one ready.
        this.timer.gate.photo.loadInterstitialAd();
    }

    public ThirdAdLoadingCallback(ThirdAdLoadingTimer thirdAdLoadingTimer) {
        this.timer = thirdAdLoadingTimer;
    }

    @Override // androidx.activity.result.c_2
    public final void d() {
        ThirdAdLoadingTimer thirdAdLoadingTimer = this.timer;
        // Same routing as the gate: the editor with a source bitmap, the gallery without one.
        Intent intent = AppState.pendingBitmap != null ? new Intent(thirdAdLoadingTimer.gate.photo.getApplicationContext(), (Class<?>) PhotoEditorActivity.class) : new Intent(thirdAdLoadingTimer.gate.photo, (Class<?>) GalleryActivity.class);
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
        }
        thirdAdLoadingTimer.gate.photo.startActivity(intent);
    }

    @Override // androidx.activity.result.c_2
    public final void f(AdLoadError adLoadError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        d();
        i();
    }
}
