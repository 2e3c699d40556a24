package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

/**
 * Content callback holding an AdGatedWaitTimer. d() sends the user to the editor or gallery, and
 * i() reloads the interstitial.
 */
public final class AdGatedWaitCallback extends androidx.activity.result.c_2 {
    public final AdGatedDelayTimer waitTimer;

    public AdGatedWaitCallback(AdGatedDelayTimer timer) { waitTimer = timer; }

    @Override
    public final void i() {
        waitTimer.clickListener.getphotoActivity.loadInterstitialAd();
    }

    @Override
    public final void d() {
        // If a photo is already selected, go to editor
        if (AppState.pendingBitmap != null) {
            // When selectedPhoto is null, the gallery path is taken instead.
            AppState.selectedBitmap = AppState.pendingBitmap;
            Intent intent = new Intent(waitTimer.clickListener.getphotoActivity.getApplicationContext(), PhotoEditorActivity.class);
            waitTimer.clickListener.getphotoActivity.startActivity(intent);
        }
        // Else pick a photo from the gallery
        else {
            Intent intent = new Intent(waitTimer.clickListener.getphotoActivity, GalleryActivity.class);
            waitTimer.clickListener.getphotoActivity.startActivity(intent);
        }
    }

    /**
     * Empty: no navigation and no reload happen on this path.
     */
    @Override
    public final void f(ads.AdLoadError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        d();
        i();
    }
}
