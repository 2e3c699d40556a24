/*
 * Reacts to the end of the pixlock rewarded ad. PixUnlockRewardListener records the reward
 * separately, as id 18 in AppState.unlockedIds. On dismissal this callback checks for that id, so
 * only a user who earned the reward gets the lock hidden and the next screen opened.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class PixUnlockAdCallback extends FullScreenContentCallback {
    public final PixWatchAdClickListener watchAd;

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
    }

    public PixUnlockAdCallback(PixWatchAdClickListener pixWatchAdClickListener) {
        this.watchAd = pixWatchAdClickListener;
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // The shown ad is dropped, so PixWatchAdClickListener's null check treats the ad as not
        // loaded until a new one is assigned.
        this.watchAd.pixLock.photo.rewardedAd = null;
        if (AppState.unlockedIds.contains(18)) {
            // Hidden, so later pixlock taps skip the prompt.
            this.watchAd.pixLock.photo.findViewById(R.id.pixlock).setVisibility(View.GONE);
            Intent intent = AppState.pendingBitmap != null ? new Intent(this.watchAd.pixLock.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(this.watchAd.pixLock.photo, GalleryActivity.class);
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
            }
            this.watchAd.pixLock.photo.startActivity(intent);
        }
        // Runs whether or not the reward was earned, requesting a replacement ad.
        this.watchAd.pixLock.photo.loadRewardedAd();
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.watchAd.pixLock.photo.rewardedAd = null;
    }
}
