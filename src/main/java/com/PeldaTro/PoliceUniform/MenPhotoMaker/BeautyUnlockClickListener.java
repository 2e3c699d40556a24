/*
 * Watch-button handler in the beauty reward prompt: it closes the prompt, then shows the
 * activity's rewarded ad with RewardEarnedListener and attaches BeautyAdCallback, or, with no ad
 * loaded, shows a toast and requests one.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class BeautyUnlockClickListener implements View.OnClickListener {
    public final BeautyLockClickListener clickListener;
    public final Dialog dialog;

    public BeautyUnlockClickListener(BeautyLockClickListener clickListener1, Dialog customdialog) {
        clickListener = clickListener1;
        dialog = customdialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        // The prompt is already cancelled here, so after a missing ad the user must tap the beauty
        // lock again.
        if (clickListener.getphotoActivity.rewardedAd != null) {
            clickListener.getphotoActivity.rewardedAd.show(clickListener.getphotoActivity,new RewardEarnedListener());
            clickListener.getphotoActivity.rewardedAd.setFullScreenContentCallback(new BeautyAdCallback(this));
        }
        else {
            Toast.makeText(clickListener.getphotoActivity, "No Internet", Toast.LENGTH_SHORT).show();
            clickListener.getphotoActivity.loadRewardedAd();
        }
    }
}
