package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import ads.AdRewardListener;
import common.AppState;

/**
 * Adds item 31, the id GetphotoSbgRewardCallback.onAdDismissedFullScreenContent checks before it
 * navigates.
 */
public final class GetphotoSbgRewardGrantListener implements AdRewardListener {
    @Override
    public final void onRewardEarned() {
        AppState.unlockedIds.add(31);
    }
}
