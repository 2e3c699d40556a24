package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import ads.AdLoadError;
import common.AppState;

/**
 * Set on the pixlock rewarded ad by PixWatchAdClickListener.
 */
public final class PixUnlockAdCallback extends c_2 {
    public final PixWatchAdClickListener watchAd;

    @Override // androidx.activity.result.c_2
    public final void i() {
    }

    public PixUnlockAdCallback(PixWatchAdClickListener pixWatchAdClickListener) {
        this.watchAd = pixWatchAdClickListener;
    }

    @Override // androidx.activity.result.c_2
    public final void d() {
        // Cleared first, because a shown rewarded ad is not reused; loadRewardedAd below replaces
        // it.
        this.watchAd.pixLock.photo.rewardedAd = null;
        // Without key 18 from PixUnlockRewardListener, the lock stays visible and nothing opens.
        if (AppState.unlockedIds.contains(18)) {
            // 8 is View.GONE, so later pixlock taps skip the prompt.
            this.watchAd.pixLock.photo.findViewById(R.id.pixlock).setVisibility(8);
            Intent intent = AppState.pendingBitmap != null ? new Intent(this.watchAd.pixLock.photo.getApplicationContext(), (Class<?>) PhotoEditorActivity.class) : new Intent(this.watchAd.pixLock.photo, (Class<?>) GalleryActivity.class);
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
            }
            this.watchAd.pixLock.photo.startActivity(intent);
        }
        this.watchAd.pixLock.photo.loadRewardedAd();
    }

    @Override // androidx.activity.result.c_2
    public final void f(AdLoadError adLoadError) {
        this.watchAd.pixLock.photo.rewardedAd = null;
    }
}
