package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import ads.AdRewardListener;
import common.AppState;

public final class UnlockRewardListener implements AdRewardListener {
    @Override // ads.AdRewardListener
    public final void onRewardEarned() {
        // Key 1 must match the check in UnlockAdCallback that removes the proflock lock.
        AppState.unlockedIds.add(1);
    }
}
