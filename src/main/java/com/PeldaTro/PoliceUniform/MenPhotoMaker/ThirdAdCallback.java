package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import androidx.activity.result.c_2;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

public final class ThirdAdCallback extends c_2 {
    /**
     * This callback is attached by ThirdAdTimer and reaches the screen through the timer's third
     * listener.
     */
    public final ThirdAdTimer thirdTimer;
    public ThirdAdCallback(ThirdAdTimer thirdAdTimer) {
        this.thirdTimer = thirdAdTimer;
    }

    @Override
    public final void d() {
        Intent intent;
        if (AppState.pendingBitmap != null) {
            // The bitmap is handed over through AppState.selectedBitmap; the intent carries no
            // extras.
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(thirdTimer.thirdListener.getphoto.getApplicationContext(), PhotoEditorActivity.class);
        }else {
            intent = new Intent(thirdTimer.thirdListener.getphoto, GalleryActivity.class);
        }
        thirdTimer.thirdListener.getphoto.startActivity(intent);
    }


    @Override
    public final void f(ads.AdLoadError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        d();
        i();
    }

    @Override
    public final void i() {
        thirdTimer.thirdListener.getphoto.loadInterstitialAd();
    }
}
