package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

/**
 * Waits delayMillis while the loading dialog is up, then shows the interstitial or navigates
 * straight away. Only onFinish does any work.
 */
public final class AdGatedDelayTimer extends CountDownTimer {
    public final AdGatedClickListener clickListener;
    public final Dialog dialog;
    public AdGatedDelayTimer(AdGatedClickListener clickListener1, long delayMillis, Dialog dialogref) {
        // Ticks every 50 ms, but onTick is empty, so the interval has no visible effect.
        super(delayMillis,50);
        clickListener = clickListener1;
        dialog = dialogref;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // If Ad Loaded Show Ad
        if (clickListener.getphotoActivity.interstitialAd != null) {
            clickListener.getphotoActivity.interstitialAd.show(clickListener.getphotoActivity);
            dialog.cancel();
            // This branch opens no screen itself; navigation is left to
            // AdGatedDismissCallback.onAdDismissedFullScreenContent().
            clickListener.getphotoActivity.interstitialAd.setFullScreenContentCallback(new AdGatedDismissCallback(this));
        }
        // If Ad Not Loaded Go to Editor
        else {
            // If a photo is already selected, go to editor
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                Intent intent = new Intent(clickListener.getphotoActivity.getApplicationContext(), PhotoEditorActivity.class);
                clickListener.getphotoActivity.startActivity(intent);
            }
            // Else pick a photo from the gallery
            else {
                Intent intent = new Intent(clickListener.getphotoActivity, GalleryActivity.class);
                clickListener.getphotoActivity.startActivity(intent);
            }
            // The dialog is cancelled on both branches. The interstitial is reloaded here because
            // it was null when the wait ended.
            dialog.cancel();
            clickListener.getphotoActivity.loadInterstitialAd();
        }
    }
}
