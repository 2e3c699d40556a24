/*
 * Marks the pixlock feature as unlocked by adding id 18 to AppState.unlockedIds when the rewarded
 * ad grants its reward. PixUnlockAdCallback reads it after dismissal.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import common.AppState;

public final class PixUnlockRewardListener implements OnUserEarnedRewardListener {
    @Override // OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AppState.unlockedIds.add(18);
    }
}
