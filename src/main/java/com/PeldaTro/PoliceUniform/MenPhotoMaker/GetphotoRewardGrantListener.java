/*
 * Passed to rewardedAd.show by GetphotoRewardWatchClick; the ad SDK calls it when the user earns
 * the reward, and the RewardItem is ignored.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import common.AppState;

/**
 * Adds item 24, the id GetphotoRewardCallback.onAdDismissedFullScreenContent checks before it
 * navigates.
 */
public final class GetphotoRewardGrantListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.unlockedIds.add(24);
    }
}
