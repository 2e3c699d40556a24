package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class ThirdAdCallback extends FullScreenContentCallback {
    /**
     * This callback is attached by ThirdAdTimer and reaches the screen through the timer's third
     * listener.
     */
    public final ThirdAdTimer thirdTimer;
    public ThirdAdCallback(ThirdAdTimer thirdAdTimer) {
        this.thirdTimer = thirdAdTimer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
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
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        thirdTimer.thirdListener.getphoto.loadInterstitialAd();
    }
}
