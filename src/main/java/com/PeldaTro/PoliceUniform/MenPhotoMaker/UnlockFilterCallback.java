package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import common.AppState;

/**
 * Reward handler. It adds id 12, which FilterLockCallback checks before unlocking.
 */
public final class UnlockFilterCallback implements ads.AdRewardListener{
    @Override
    public final void onRewardEarned() {
        AppState.unlockedIds.add(12);
    }
}
