/*
 * Handles a second Getphoto button that opens the editor or the gallery, gating some clicks behind
 * an interstitial ad. A gated click shows a loading dialog and stores a new
 * AltAdGateCountdownTimer in the activity's timer field, and that timer and
 * AltAdGateDismissCallback then complete the navigation. Ungated clicks choose the target directly
 * from AppState.pendingBitmap.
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

public final class AltAdGateClickListener implements View.OnClickListener {
    public final Getphoto activity;

    public AltAdGateClickListener(Getphoto getphoto) {
        this.activity = getphoto;
    }

    public final void onClick(View view) {
        AppState.pendingTool = 22;
        // The counter is the same AppState.clickCount that the other gated listeners use: the
        // first and third clicks overall pass straight through, while the second, fourth and
        // eighth show the gate.
        AppState.clickCount = AppState.clickCount + 1;
        // Interstitial on the second click and on every fourth click
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog dialog = DialogHelper.create(this.activity, Window.FEATURE_NO_TITLE, R.layout.adsloading);
            DialogHelper.setBackgroundAndCancelOnTouchOutside(Color.TRANSPARENT, dialog.getWindow(), dialog, false);
            // Only one timer lives in the activity's field, so a pending one is cancelled before
            // it is replaced.
            if (this.activity.timer != null) {
                this.activity.timer.cancel();
            }
            this.activity.timer = new AltAdGateCountdownTimer(this, this.activity.delayMillis, dialog);
            this.activity.timer.start();
            dialog.show();
            return;
        }
        Intent intent;
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(this.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            intent = new Intent(this.activity, GalleryActivity.class);
        }
        this.activity.startActivity(intent);
    }
}
