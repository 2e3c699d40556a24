/*
 * Runs the delay set by InterstitialClickListener, with an empty tick, and then decides what to
 * show. If an interstitial is loaded it is shown, and an InterstitialAdCallback tied to this timer
 * does the navigation after the ad closes. If none is loaded, the timer navigates at once and
 * requests a new ad. The loading dialog is cancelled on either path.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class  InterstitialAdTimer extends CountDownTimer {

    public final InterstitialClickListener interstitialListener;
    public final Dialog dialog;

    public InterstitialAdTimer(InterstitialClickListener clickListener, long delayMillis, Dialog dialog) {
        // The tick interval is 50 ms, yet onTick does nothing, so only onFinish acts.
        super(delayMillis, 50);
        this.interstitialListener = clickListener;
        this.dialog = dialog;
    }
    @Override
    public final void onFinish() {
        if (interstitialListener.getphoto.interstitialAd != null){
            interstitialListener.getphoto.interstitialAd.show(interstitialListener.getphoto);
            dialog.cancel();
            // The callback is attached after show(). It opens the next screen when the ad is
            // dismissed and asks for the next ad when this one shows.
            interstitialListener.getphoto.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
        } else {
            Intent intent;
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                intent = new Intent(interstitialListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            }else {
                intent = new Intent(interstitialListener.getphoto, GalleryActivity.class);
            }
            interstitialListener.getphoto.startActivity(intent);
            dialog.cancel();
            // Without a ready ad, a new one is requested so a later ad click can show it.
            interstitialListener.getphoto.loadInterstitialAd();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
