/*
 * Yes button of the reward dialog: it closes the dialog, then shows the rewarded ad if one is
 * loaded, with GetphotoRewardGrantListener for the reward and GetphotoRewardCallback for
 * dismissal.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class GetphotoRewardWatchClick implements View.OnClickListener {
    public final Dialog dialog;
    public final GetphotoRewardClick rewardHandler;

    public GetphotoRewardWatchClick(GetphotoRewardClick rewardHandler, Dialog dialog) {
        this.rewardHandler = rewardHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
        if (this.rewardHandler.activity.rewardedAd != null) {
            this.rewardHandler.activity.rewardedAd.show(this.rewardHandler.activity, new GetphotoRewardGrantListener());
            this.rewardHandler.activity.rewardedAd.setFullScreenContentCallback(new GetphotoRewardCallback(this));
        } else {
            // With no ad loaded, the user sees a toast and a load starts, so a later tap on the
            // locked feature can succeed.
            Toast.makeText(this.rewardHandler.activity, "No Internet", Toast.LENGTH_SHORT).show();
            this.rewardHandler.activity.loadRewardedAd();
        }
    }
}
