/*
 * Handles the end of the rewarded ad that unlocks the beauty tool. On dismissal it clears the
 * activity's rewardedAd and checks AppState.unlockedIds for 6, which RewardEarnedListener adds
 * while the ad plays. If 6 is present, it hides the beauty lock view and opens the editor or the
 * gallery.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class BeautyAdCallback extends FullScreenContentCallback {
    public final BeautyUnlockClickListener unlockListener;

    public BeautyAdCallback(BeautyUnlockClickListener listener) { unlockListener = listener; }

    /**
     * Nothing happens while the ad is on screen; all handling waits for dismissal.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Remove the ad
        unlockListener.clickListener.getphotoActivity.rewardedAd = null;

        // Upon Earning Reward
        if (AppState.unlockedIds.contains(6)) {
            // Remove Beauty Lock
            unlockListener.clickListener.getphotoActivity.findViewById(R.id.beautylock).setVisibility(View.GONE);

            // If a photo is already selected, go to editor
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                Intent intent = new Intent(unlockListener.clickListener.getphotoActivity.getApplicationContext(), PhotoEditorActivity.class);
                unlockListener.clickListener.getphotoActivity.startActivity(intent);
            }
            // Else pick a photo from the gallery
            else {
                Intent intent = new Intent(unlockListener.clickListener.getphotoActivity, GalleryActivity.class);
                unlockListener.clickListener.getphotoActivity.startActivity(intent);
            }
        }

        // Runs whether or not the reward was earned, so a fresh rewarded ad is requested after
        // every dismissal.
        unlockListener.clickListener.getphotoActivity.loadRewardedAd();
    }

    /**
     * Only clears the ad: this callback loads no new ad and opens no screen, so the user stays
     * where they were.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Remove the ad
        unlockListener.clickListener.getphotoActivity.rewardedAd = null;
    }
}
