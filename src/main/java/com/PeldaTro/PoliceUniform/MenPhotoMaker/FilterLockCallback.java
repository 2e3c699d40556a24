/*
 * Handles full-screen events of the rewarded ad that stands in front of a locked filter. When the
 * ad closes, it drops the stored ad. Only if id 12 is in AppState.unlockedIds does it also hide
 * the filterlock view and open the editor or the gallery. Either way it then loads a fresh
 * rewarded ad. The activity is reached through RewardVideoClickListener's clickListener field.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class FilterLockCallback extends FullScreenContentCallback {
    public final RewardVideoClickListener rewardVideoListener;

    public FilterLockCallback(RewardVideoClickListener rewardVideoClickListener) {
        rewardVideoListener = rewardVideoClickListener;
    }


    @Override
    public final void onAdShowedFullScreenContent() {
        // not used
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad reference is cleared in both onAdDismissedFullScreenContent() and
        // onAdFailedToShowFullScreenContent(); a fresh ad is requested below.
        rewardVideoListener.clickListener.activity.rewardedAd = null;
        // Id 12 is added by UnlockFilterCallback when the reward is earned. If the ad closes
        // without a reward, the lock view stays visible and no navigation happens.
        if (AppState.unlockedIds.contains(12)){
            // The view is set to GONE, so it takes no layout space rather than just being
            // invisible.
            rewardVideoListener.clickListener.activity.findViewById(R.id.filterlock).setVisibility(View.GONE);
            Intent intent;
            // With a pending bitmap it is copied into AppState.selectedBitmap for the editor;
            // without one the user goes to the gallery.
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                intent = new Intent(rewardVideoListener.clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
            }else {
                intent = new Intent(rewardVideoListener.clickListener.activity, GalleryActivity.class);
            }
            rewardVideoListener.clickListener.activity.startActivity(intent);
        }
        rewardVideoListener.clickListener.activity.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike onAdDismissedFullScreenContent(), this requests no new rewarded ad.
        rewardVideoListener.clickListener.activity.rewardedAd = null;
    }
}
