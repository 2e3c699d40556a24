/*
 * Unlocks the filter when the rewarded ad grants its reward, by adding id 12 to
 * AppState.unlockedIds, which FilterLockCallback checks when the ad closes.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import common.AppState;

public final class UnlockFilterCallback implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.unlockedIds.add(12);
    }
}
