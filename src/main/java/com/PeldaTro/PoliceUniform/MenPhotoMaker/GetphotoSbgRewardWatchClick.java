/*
 * Yes button of the sbglock reward dialog. It closes the dialog, then reaches the activity through
 * the RewardLockClickListener it holds. If a rewarded ad is loaded, it shows it with
 * GetphotoSbgRewardGrantListener and attaches GetphotoSbgRewardCallback.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class GetphotoSbgRewardWatchClick implements View.OnClickListener {
    public final Dialog dialog;
    public final RewardLockClickListener sbgRewardHandler;

    public GetphotoSbgRewardWatchClick(RewardLockClickListener sbgRewardHandler, Dialog dialog) {
        this.sbgRewardHandler = sbgRewardHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        if (this.sbgRewardHandler.getphotoActivity.rewardedAd != null) {
            this.sbgRewardHandler.getphotoActivity.rewardedAd.show(this.sbgRewardHandler.getphotoActivity, new GetphotoSbgRewardGrantListener());
            this.sbgRewardHandler.getphotoActivity.rewardedAd.setFullScreenContentCallback(new GetphotoSbgRewardCallback(this));
        } else {
            // With no ad, a toast appears and a load starts so that a later attempt can show one.
            Toast.makeText(this.sbgRewardHandler.getphotoActivity, "No Internet", Toast.LENGTH_SHORT).show();
            this.sbgRewardHandler.getphotoActivity.loadRewardedAd();
        }
    }
}
