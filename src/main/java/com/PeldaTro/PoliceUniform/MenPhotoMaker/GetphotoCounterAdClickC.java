/*
 * Same tap handling as GetphotoCounterAdClick, with pendingTool set to 12 and
 * GetphotoCounterAdTimerC as the countdown. The shared clickCount picks either a loading dialog
 * with a timer or immediate navigation to the editor or the gallery.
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

public final class GetphotoCounterAdClickC implements View.OnClickListener {
    public final Getphoto activity;

    public GetphotoCounterAdClickC(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.pendingTool = 12;
        AppState.clickCount++;
        // An interstitial is shown on the 2nd tap and on every 4th tap
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            // clickCount also rises on taps of the plain and B handlers; for example, counts 5, 6
            // and 7 navigate directly and count 8 opens this dialog.
            Dialog loadingDialog = DialogHelper.create(this.activity, Window.FEATURE_NO_TITLE, R.layout.adsloading);
            DialogHelper.setBackgroundAndCancelOnTouchOutside(Color.TRANSPARENT, loadingDialog.getWindow(), loadingDialog, false);
            // Cancelling any countdown left by one of the three handlers keeps two onFinish calls
            // from both showing an ad or starting an activity.
            if (this.activity.timer != null) {
                this.activity.timer.cancel();
            }
            this.activity.timer = new GetphotoCounterAdTimerC(this, this.activity.delayMillis, loadingDialog);
            this.activity.timer.start();
            loadingDialog.show();
        } else {
            Intent i;
            // With a pending bitmap, PhotoEditorActivity opens on it as selectedBitmap; otherwise
            // GalleryActivity opens.
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                i = new Intent(this.activity.getApplicationContext(), PhotoEditorActivity.class);
            } else {
                i = new Intent(this.activity, GalleryActivity.class);
            }
            this.activity.startActivity(i);
        }
    }
}
