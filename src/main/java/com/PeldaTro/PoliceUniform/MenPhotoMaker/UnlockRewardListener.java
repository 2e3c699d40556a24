/*
 * Adds id 1 to AppState.unlockedIds when the proflock rewarded ad grants its reward.
 * UnlockAdCallback checks that id after the ad is dismissed.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import common.AppState;

public final class UnlockRewardListener implements OnUserEarnedRewardListener {
    @Override // OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.unlockedIds.add(1);
    }
}
