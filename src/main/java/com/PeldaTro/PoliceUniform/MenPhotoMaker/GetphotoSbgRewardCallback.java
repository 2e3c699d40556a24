/*
 * Handles the end of the sbglock rewarded ad, as GetphotoRewardCallback does for bgclock. On
 * dismissal the used ad is dropped. Only if GetphotoSbgRewardGrantListener added id 31 is the lock
 * removed and the user taken to the editor or the gallery. A new rewarded ad is requested every
 * time.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class GetphotoSbgRewardCallback extends FullScreenContentCallback {
    public final GetphotoSbgRewardWatchClick watchClick;

    public GetphotoSbgRewardCallback(GetphotoSbgRewardWatchClick watchClick) {
        this.watchClick = watchClick;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Nulled so that GetphotoSbgRewardWatchClick finds no ad until loadRewardedAd provides
        // one.
        this.watchClick.sbgRewardHandler.getphotoActivity.rewardedAd = null;
        if (AppState.unlockedIds.contains(31)) {
            // sbglock is hidden only once item 31 is in unlockedIds.
            this.watchClick.sbgRewardHandler.getphotoActivity.findViewById(R.id.sbglock).setVisibility(View.GONE);
            Intent i;
            // A pending bitmap becomes selectedBitmap and PhotoEditorActivity opens; otherwise
            // GalleryActivity opens.
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                i = new Intent(this.watchClick.sbgRewardHandler.getphotoActivity.getApplicationContext(), PhotoEditorActivity.class);
            } else {
                i = new Intent(this.watchClick.sbgRewardHandler.getphotoActivity, GalleryActivity.class);
            }
            this.watchClick.sbgRewardHandler.getphotoActivity.startActivity(i);
        }
        // Reloads after every dismissal, whether or not the reward was earned.
        this.watchClick.sbgRewardHandler.getphotoActivity.loadRewardedAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Failure only drops the reference; no reload is started here.
        this.watchClick.sbgRewardHandler.getphotoActivity.rewardedAd = null;
    }
}
