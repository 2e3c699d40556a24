/*
 * Ends the flow for ThirdAdGateClickListener once its interstitial has left the screen, reaching
 * Getphoto through the timer and listener it holds. A dismissal navigates to the editor or the
 * gallery, a shown ad starts loading the next interstitial, and a failure runs both, navigation
 * first.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AppState;

public final class ThirdAdGateDismissCallback extends FullScreenContentCallback {
    public final ThirdAdGateCountdownTimer countdownTimer;

    public ThirdAdGateDismissCallback(ThirdAdGateCountdownTimer thirdAdGateCountdownTimer) {
        this.countdownTimer = thirdAdGateCountdownTimer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent;
        // A pending bitmap is copied to AppState.selectedBitmap before the editor opens; with
        // none, the gallery opens.
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(this.countdownTimer.clickListener.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            intent = new Intent(this.countdownTimer.clickListener.activity, GalleryActivity.class);
        }
        this.countdownTimer.clickListener.activity.startActivity(intent);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad could not show: go on as after a dismissed ad, and ask for a new one.
        onAdDismissedFullScreenContent();
        onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The following ad is requested as soon as this one appears, not when it is dismissed.
        this.countdownTimer.clickListener.activity.loadInterstitialAd();
    }
}
