/*
 * Passed to rewardedAd.show by GetphotoSbgRewardWatchClick; the ad SDK calls it when the reward is
 * earned, and the RewardItem itself is not read.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import common.AppState;

/**
 * Adds item 31, the id GetphotoSbgRewardCallback.onAdDismissedFullScreenContent checks before it
 * navigates.
 */
public final class GetphotoSbgRewardGrantListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.unlockedIds.add(31);
    }
}
