/*
 * Records the beauty-tool reward by adding 6 to AppState.unlockedIds, the value BeautyAdCallback
 * checks after the ad closes.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import common.AppState;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.unlockedIds.add(6);
    }
}
