/*
 * Counts down the delay given by BannerAdClickListener, doing nothing on each tick. It then shows
 * the loaded interstitial, or, when none has loaded, navigates straight away and asks for a new
 * ad. When the ad is shown, a BannerAdCallback built on this timer does the navigation once the ad
 * closes. The loading dialog is cancelled in both cases.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class  BannerAdTimer extends CountDownTimer {

    public final BannerAdClickListener bannerListener;
    public final Dialog dialog;

    public BannerAdTimer(BannerAdClickListener counterClickListener, long delayMillis, Dialog dialog) {
        // The 50 ms tick interval has no effect because onTick is empty.
        super(delayMillis, 50);
        this.bannerListener = counterClickListener;
        this.dialog = dialog;
    }
    @Override
    public final void onFinish() {
        if (bannerListener.getphoto.interstitialAd != null){
            bannerListener.getphoto.interstitialAd.show(bannerListener.getphoto);
            dialog.cancel();
            // The callback is set just after show(). It opens the next screen once the ad closes
            // and requests the next ad when this one shows.
            bannerListener.getphoto.interstitialAd.setFullScreenContentCallback(new BannerAdCallback(this));
        } else {
            Intent intent;
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                intent = new Intent(bannerListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
            }else {
                intent = new Intent(bannerListener.getphoto, GalleryActivity.class);
            }
            bannerListener.getphoto.startActivity(intent);
            dialog.cancel();
            // No ad was loaded, so one is requested for a later ad click.
            bannerListener.getphoto.loadInterstitialAd();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
