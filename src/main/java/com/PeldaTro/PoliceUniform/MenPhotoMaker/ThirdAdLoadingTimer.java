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
public final class ThirdAdLoadingTimer extends CountDownTimer {

    public final ThirdAdGateClickListener2 gate;
    public final Dialog dialog;

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }

    public ThirdAdLoadingTimer(ThirdAdGateClickListener2 thirdAdGateClickListener2, long millisInFuture, Dialog dialog) {
        // Ticks every 50 ms, but onTick does nothing; only onFinish has an effect.
        super(millisInFuture, 50L);
        this.gate = thirdAdGateClickListener2;
        this.dialog = dialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ThirdAdGateClickListener2 thirdAdGateClickListener2 = this.gate;
        if (thirdAdGateClickListener2.photo.interstitialAd != null) {
            thirdAdGateClickListener2.photo.interstitialAd.show(thirdAdGateClickListener2.photo);
            dialog.cancel();
            thirdAdGateClickListener2.photo.interstitialAd.setFullScreenContentCallback(new ThirdAdLoadingCallback(this));
            return;
        }
        // No ad is loaded, so continue without one and request a new interstitial for the next
        // gate.
        Intent intent = AppState.pendingBitmap != null ? new Intent(thirdAdGateClickListener2.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(thirdAdGateClickListener2.photo, GalleryActivity.class);
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
        }
        thirdAdGateClickListener2.photo.startActivity(intent);
        dialog.cancel();
        thirdAdGateClickListener2.photo.loadInterstitialAd();
    }
}
