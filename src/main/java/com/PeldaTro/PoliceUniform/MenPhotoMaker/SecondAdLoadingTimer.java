package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

/**
 * Keeps the loading dialog up for delayMillis. It then shows the interstitial if one is loaded, or
 * else opens the next screen directly.
 */
public final class SecondAdLoadingTimer extends CountDownTimer {

    public final SecondAdGateClickListener gate;
    public final Dialog dialog;

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    public SecondAdLoadingTimer(SecondAdGateClickListener secondAdGateClickListener, long millisInFuture, Dialog dialog) {
        // Ticks every 50 ms, but onTick does nothing; only onFinish has an effect.
        super(millisInFuture, 50L);
        this.gate = secondAdGateClickListener;
        this.dialog = dialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        SecondAdGateClickListener secondAdGateClickListener = this.gate;
        if (secondAdGateClickListener.photo.interstitialAd != null) {
            secondAdGateClickListener.photo.interstitialAd.show(secondAdGateClickListener.photo);
            dialog.cancel();
            secondAdGateClickListener.photo.interstitialAd.setFullScreenContentCallback(new SecondAdCallback(this));
            return;
        }
        // No ad is loaded, so continue without one and request a new interstitial for the next
        // gate.
        Intent intent = AppState.pendingBitmap != null ? new Intent(secondAdGateClickListener.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(secondAdGateClickListener.photo, GalleryActivity.class);
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
        }
        secondAdGateClickListener.photo.startActivity(intent);
        dialog.cancel();
        secondAdGateClickListener.photo.loadInterstitialAd();
    }
}
