package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

/**
 * Content callback for the interstitial shown by AdGatedTabTimer. On the ad path, navigation
 * happens only from onAdDismissedFullScreenContent().
 */
public final class AdGatedTabCallback extends FullScreenContentCallback {
    public final AdGatedTabTimer delayTimer;

    public AdGatedTabCallback(AdGatedTabTimer timer) { delayTimer = timer; }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Reloads the interstitial so a later gated click can find one ready.
        delayTimer.clickListener.getphotoActivity.loadInterstitialAd();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // If a photo is already selected, go to editor
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            Intent intent = new Intent(delayTimer.clickListener.getphotoActivity.getApplicationContext(), PhotoEditorActivity.class);
            delayTimer.clickListener.getphotoActivity.startActivity(intent);
        }
        // Else pick a photo from the gallery
        else {
            Intent intent = new Intent(delayTimer.clickListener.getphotoActivity, GalleryActivity.class);
            delayTimer.clickListener.getphotoActivity.startActivity(intent);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }
}
