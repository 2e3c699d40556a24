package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import common.AppState;

/**
 * Passed to rewardedAd.show() by BeautyUnlockClickListener. The value 6 is what BeautyAdCallback
 * checks.
 */
public final class RewardEarnedListener implements ads.AdRewardListener {
    @Override
    public final void onRewardEarned() {
        AppState.unlockedIds.add(6);
    }
}
