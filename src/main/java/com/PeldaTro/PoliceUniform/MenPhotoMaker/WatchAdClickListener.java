/*
 * Yes-button handler of the proflock prompt. It cancels the prompt, then shows Getphoto's loaded
 * rewarded ad with UnlockRewardListener and UnlockAdCallback. With no ad loaded, it shows a "No
 * Internet" toast and requests one.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class WatchAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ProfLockClickListener profLock;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.cancel();
        if (this.profLock.photo.rewardedAd != null) {
            this.profLock.photo.rewardedAd.show(this.profLock.photo, new UnlockRewardListener());
            this.profLock.photo.rewardedAd.setFullScreenContentCallback(new UnlockAdCallback(this));
            return;
        }
        // Nothing else happens here, so the user must tap the lock again.
        Toast.makeText(this.profLock.photo, "No Internet", Toast.LENGTH_SHORT).show();
        this.profLock.photo.loadRewardedAd();
    }

    public WatchAdClickListener(ProfLockClickListener profLockClickListener, Dialog dialog) {
        this.profLock = profLockClickListener;
        this.dialog = dialog;
    }
}
