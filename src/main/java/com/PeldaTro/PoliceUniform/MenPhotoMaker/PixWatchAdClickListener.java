/*
 * Yes-button handler of the pixlock prompt. It shows the rewarded ad held by Getphoto. If none is
 * loaded, it shows a "No Internet" toast and requests one, so the user must tap the lock again.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class PixWatchAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PixLockClickListener pixLock;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The prompt is cancelled first, on both paths.
        this.dialog.cancel();
        if (this.pixLock.photo.rewardedAd != null) {
            this.pixLock.photo.rewardedAd.show(this.pixLock.photo, new PixUnlockRewardListener());
            this.pixLock.photo.rewardedAd.setFullScreenContentCallback(new PixUnlockAdCallback(this));
            return;
        }
        Toast.makeText(this.pixLock.photo, "No Internet", Toast.LENGTH_SHORT).show();
        this.pixLock.photo.loadRewardedAd();
    }

    public PixWatchAdClickListener(PixLockClickListener pixLockClickListener, Dialog dialog) {
        this.pixLock = pixLockClickListener;
        this.dialog = dialog;
    }
}
