/*
 * Handles the end of the proflock rewarded ad. UnlockRewardListener records id 1 in
 * AppState.unlockedIds when the reward is earned. On dismissal this callback hides the lock and
 * opens the editor or gallery only if that id is present, then requests a fresh rewarded ad.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class UnlockAdCallback extends FullScreenContentCallback {
    public final WatchAdClickListener watchAd;

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }

    public UnlockAdCallback(WatchAdClickListener watchAdClickListener) {
        this.watchAd = watchAdClickListener;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Cleared on dismissal and on failure, so WatchAdClickListener sees no ad and takes its
        // "No Internet" path.
        this.watchAd.profLock.photo.rewardedAd = null;
        // A user who closes the ad without earning the reward keeps the lock and stays on this
        // screen.
        if (AppState.unlockedIds.contains(1)) {
            // Hidden, so later proflock taps skip the prompt.
            this.watchAd.profLock.photo.findViewById(R.id.proflock).setVisibility(View.GONE);
            Intent intent = AppState.pendingBitmap != null ? new Intent(this.watchAd.profLock.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(this.watchAd.profLock.photo, GalleryActivity.class);
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
            }
            this.watchAd.profLock.photo.startActivity(intent);
        }
        this.watchAd.profLock.photo.loadRewardedAd();
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.watchAd.profLock.photo.rewardedAd = null;
    }
}
