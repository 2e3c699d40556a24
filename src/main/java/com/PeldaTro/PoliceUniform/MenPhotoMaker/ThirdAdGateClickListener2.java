/*
 * Third copy of the ad gate, for pendingTool 7, with a ThirdAdLoadingTimer kept in photo.timer.
 * Each tap increments AppState.clickCount. On an ad tap the loading dialog appears, and after
 * photo.delayMillis the timer chooses between the interstitial and direct navigation.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;
import dialogs.DialogHelper;

public final class ThirdAdGateClickListener2 implements View.OnClickListener {
    public final Getphoto photo;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Set first, so it is 7 on both paths.
        AppState.pendingTool = 7;
        // The counter is static and shared, so tap 2 and every multiple of 4 (4, 8, 12, ...) take
        // the ad path, counting taps on all gates.
        AppState.clickCount++;
        // The second tap and every fourth tap show an interstitial ad before opening the editor
        if (AppState.clickCount != 2 && AppState.clickCount % 4 != 0) {
            // With no source bitmap the gallery opens first. Otherwise selectedBitmap refers to the
            // same bitmap object.
            Intent intent = AppState.pendingBitmap != null ? new Intent(this.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(this.photo, GalleryActivity.class);
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
            }
            this.photo.startActivity(intent);
            return;
        }
        Dialog dialog = DialogHelper.create(this.photo, Window.FEATURE_NO_TITLE, R.layout.adsloading);
        Window window = dialog.getWindow();
        DialogHelper.setBackgroundAndCancelOnTouchOutside(Color.TRANSPARENT, window, dialog, false);
        // Cancels an earlier countdown before its reference in photo.timer is overwritten.
        if (this.photo.timer != null) {
            this.photo.timer.cancel();
        }
        this.photo.timer = new ThirdAdLoadingTimer(this, this.photo.delayMillis, dialog);
        this.photo.timer.start();
        dialog.show();
    }

    public ThirdAdGateClickListener2(Getphoto getphoto) {
        this.photo = getphoto;
    }
}
