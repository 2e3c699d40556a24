/*
 * Waits for the delay given by ThirdAdClickListener, with an empty tick. It then shows the loaded
 * interstitial, or navigates at once and requests a new ad when none is loaded. On the ad path, a
 * ThirdAdCallback built on this timer does the navigation after the ad closes. The loading dialog
 * is cancelled on both paths.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class ThirdAdTimer extends CountDownTimer {

    public final ThirdAdClickListener thirdListener;
    public final Dialog dialog;

    public ThirdAdTimer(ThirdAdClickListener thirdClickListener, long delayMillis, Dialog dialog) {
        // Ticks every 50 ms, but onTick does nothing with them.
        super(delayMillis, 50);
        this.thirdListener = thirdClickListener;
        this.dialog = dialog;
    }
    @Override
    public final void onFinish() {
        if (thirdListener.getphoto.interstitialAd != null){
            thirdListener.getphoto.interstitialAd.show(thirdListener.getphoto);
            dialog.cancel();
            // The callback is set right after show(). It opens the next screen on dismissal and
            // requests the next ad once this one shows.
            thirdListener.getphoto.interstitialAd.setFullScreenContentCallback(new ThirdAdCallback(this));
        } else {
            Intent intent;
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                intent = new Intent(thirdListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            }else {
                intent = new Intent(thirdListener.getphoto, GalleryActivity.class);
            }
            thirdListener.getphoto.startActivity(intent);
            dialog.cancel();
            // No ad was loaded, so a new request is made for the next ad click.
            thirdListener.getphoto.loadInterstitialAd();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
