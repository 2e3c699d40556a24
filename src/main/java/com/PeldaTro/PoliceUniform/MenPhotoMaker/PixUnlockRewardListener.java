package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import ads.AdRewardListener;
import common.AppState;

public final class PixUnlockRewardListener implements AdRewardListener {
    @Override // ads.AdRewardListener
    public final void onRewardEarned() {
        // Key 18 must match the check in PixUnlockAdCallback that removes the pixlock lock.
        AppState.unlockedIds.add(18);
    }
}
