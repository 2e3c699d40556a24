package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import ads.AdRewardListener;
import common.AppState;

/**
 * Adds item 24, the id GetphotoRewardCallback.onAdDismissedFullScreenContent checks before it
 * navigates.
 */
public final class GetphotoRewardGrantListener implements AdRewardListener {
    @Override
    public final void onRewardEarned() {
        AppState.unlockedIds.add(24);
    }
}
