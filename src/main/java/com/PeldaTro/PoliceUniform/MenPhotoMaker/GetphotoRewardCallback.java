/*
 * Reacts when the rewarded ad started by GetphotoRewardWatchClick closes. It drops the used ad.
 * Only if GetphotoRewardGrantListener added id 24 does it unlock the feature and navigate, so a
 * dismissal without the reward leaves the lock in place.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class GetphotoRewardCallback extends FullScreenContentCallback {
    public final GetphotoRewardWatchClick watchClick;

    public GetphotoRewardCallback(GetphotoRewardWatchClick watchClick) {
        this.watchClick = watchClick;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing rewardedAd makes GetphotoRewardWatchClick show its toast until loadRewardedAd
        // supplies a new ad.
        this.watchClick.rewardHandler.activity.rewardedAd = null;
        if (AppState.unlockedIds.contains(24)) {
            // Hiding bgclock makes GetphotoRewardClick skip the reward dialog and navigate on
            // later taps.
            this.watchClick.rewardHandler.activity.findViewById(R.id.bgclock).setVisibility(View.GONE);
            Intent i;
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                i = new Intent(this.watchClick.rewardHandler.activity.getApplicationContext(), PhotoEditorActivity.class);
            } else {
                i = new Intent(this.watchClick.rewardHandler.activity, GalleryActivity.class);
            }
            this.watchClick.rewardHandler.activity.startActivity(i);
        }
        // Runs whether or not the reward was earned, so a new ad is requested after every
        // dismissal.
        this.watchClick.rewardHandler.activity.loadRewardedAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Only the reference is cleared here; no new ad is requested on this path.
        this.watchClick.rewardHandler.activity.rewardedAd = null;
    }
}
