package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class AdCallback extends c_2 {
    /**
     * This callback is attached by AdLoadingTimer and reaches the screen through the timer's click
     * listener.
     */
    public final AdLoadingTimer adLoadingTimer;
    public AdCallback(AdLoadingTimer adLoadingTimer) {
        this.adLoadingTimer = adLoadingTimer;
    }

    @Override
    public final void d() {
        Intent intent;
        if (AppState.pendingBitmap != null) {
            // The bitmap is handed over through AppState.selectedBitmap; the intent carries no
            // extras.
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(adLoadingTimer.counterListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
        }else {
            intent = new Intent(adLoadingTimer.counterListener.getphoto, GalleryActivity.class);
        }
        adLoadingTimer.counterListener.getphoto.startActivity(intent);
    }


    @Override
    public final void f(ads.AdLoadError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        d();
        i();
    }

    @Override
    public final void i() {
        adLoadingTimer.counterListener.getphoto.loadInterstitialAd();
    }
}
