/*
 * Waits out the delay given by AdCounterClickListener with an empty tick. It then shows the loaded
 * interstitial, or, if none is loaded, navigates at once and requests a new ad. On the ad path, an
 * AdCallback built on this timer does the navigation after the ad closes. The loading dialog is
 * cancelled on both paths.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class  AdLoadingTimer extends CountDownTimer {

    public final AdCounterClickListener counterListener;
    public final Dialog dialog;

    public AdLoadingTimer(AdCounterClickListener counterClickListener, long delayMillis, Dialog dialog) {
        // Ticks every 50 ms, but onTick is empty, so only the end of the delay matters.
        super(delayMillis, 50);
        this.counterListener = counterClickListener;
        this.dialog = dialog;
    }
    @Override
    public final void onFinish() {
        if (counterListener.getphoto.interstitialAd != null){
            counterListener.getphoto.interstitialAd.show(counterListener.getphoto);
            dialog.cancel();
            // The callback is attached right after show(). It opens the next screen when the ad
            // closes and asks for the next ad once this one shows.
            counterListener.getphoto.interstitialAd.setFullScreenContentCallback(new AdCallback(this));
        } else {
            Intent intent;
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                intent = new Intent(counterListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            }else {
                intent = new Intent(counterListener.getphoto, GalleryActivity.class);
            }
            counterListener.getphoto.startActivity(intent);
            dialog.cancel();
            // No ad was ready this time, so one is requested for the next ad click.
            counterListener.getphoto.loadInterstitialAd();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
