package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;
import dialogs.DialogHelper;

/**
 * Counts clicks and puts an interstitial wait in front of navigation on some of them.
 */
public final class AdGatedTabClickListener implements View.OnClickListener {
    public final Getphoto getphotoActivity;

    public AdGatedTabClickListener(Getphoto activity) {getphotoActivity = activity;}

    @Override
    public void onClick(View v) {
        // AppState.clickCount is shared with AdGatedClickListener and AdGatedRetryClickListener,
        // so all three advance one cadence.
        AppState.pendingTool = 17;
        // Increment counter
        ++AppState.clickCount;

        // On the second click and every fourth click, show an ad dialog
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            Dialog adsloadingdialog = DialogHelper.create(getphotoActivity, Window.FEATURE_NO_TITLE, R.layout.adsloading);
            DialogHelper.setBackgroundAndCancelOnTouchOutside(Color.TRANSPARENT, adsloadingdialog.getWindow(), adsloadingdialog, false);

            // Start the countdown timer
            if (getphotoActivity.timer != null)
                getphotoActivity.timer.cancel();
            // Getphoto.timer is shared with the other gated listeners. The cancel above leaves
            // only this wait able to reach onFinish.
            getphotoActivity.timer = new AdGatedTabTimer(this,getphotoActivity.delayMillis,adsloadingdialog);
            getphotoActivity.timer.start();

            // Show The Dialog
            adsloadingdialog.show();
        }
        // Otherwise open the editor or the gallery directly
        else {
            // If a photo is already selected, go to editor
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                Intent intent = new Intent(getphotoActivity.getApplicationContext(), PhotoEditorActivity.class);
                getphotoActivity.startActivity(intent);
            }
            // Else pick a photo from the gallery
            else {
                Intent intent = new Intent(getphotoActivity, GalleryActivity.class);
                getphotoActivity.startActivity(intent);
            }
        }
    }
}
