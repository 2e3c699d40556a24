package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

/**
 * Content callback holding an AdGatedDelayTimer. onAdDismissedFullScreenContent() sends the user
 * to the editor or gallery, and onAdShowedFullScreenContent() reloads the interstitial.
 */
public final class AdGatedWaitCallback extends FullScreenContentCallback {
    public final AdGatedDelayTimer waitTimer;

    public AdGatedWaitCallback(AdGatedDelayTimer timer) { waitTimer = timer; }

    @Override
    public final void onAdShowedFullScreenContent() {
        waitTimer.clickListener.getphotoActivity.loadInterstitialAd();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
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

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }
}
