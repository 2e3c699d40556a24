/*
 * Runs when the user accepts the reward prompt: it closes the prompt and shows Getphoto's rewarded
 * ad, passing an UnlockFilterCallback as the reward listener and setting a FilterLockCallback for
 * the ad's screen events. With no ad loaded it shows a short toast and requests a new rewarded ad
 * instead.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardVideoClickListener implements View.OnClickListener {
    public final FilterLockClickListener clickListener;
    public final Dialog dialog;

    public RewardVideoClickListener(FilterLockClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.cancel();
        Getphoto getphoto = this.clickListener.activity;
        RewardedAd rewardedAd = getphoto.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(getphoto, new UnlockFilterCallback());
            this.clickListener.activity.rewardedAd.setFullScreenContentCallback(new FilterLockCallback(this));
            return;
        }
        Toast.makeText(getphoto, "No Internet", Toast.LENGTH_SHORT).show();
        this.clickListener.activity.loadRewardedAd();
    }
}
