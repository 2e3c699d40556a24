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
public final class AdGatedClickListener implements View.OnClickListener {
    public final Getphoto getphotoActivity;

    public AdGatedClickListener(Getphoto activity) {getphotoActivity = activity;}

    @Override
    public void onClick(View v) {
        // AppState.clickCount is shared with AdGatedRetryClickListener and
        // AdGatedTabClickListener, so clicks on any of the three advance the same cadence.
        AppState.pendingTool = 14;

        // Increment counter
        ++AppState.clickCount;

        // On the second click and every fourth click, show an ad dialog
        if (AppState.clickCount == 2 || AppState.clickCount % 4 == 0) {
            // Counts 2, 4, 8, 12, 16… get the dialog; counts 1, 3, 5, 6, 7 navigate directly.
            Dialog adsloadingdialog = DialogHelper.create(getphotoActivity, Window.FEATURE_NO_TITLE, R.layout.adsloading);
            DialogHelper.setBackgroundAndCancelOnTouchOutside(Color.TRANSPARENT, adsloadingdialog.getWindow(), adsloadingdialog, false);

            // Start the countdown timer
            if (getphotoActivity.timer != null)
                getphotoActivity.timer.cancel();
            // Getphoto.timer is shared with the Retry and Tab listeners. The cancel just above
            // ensures only the newest wait can reach onFinish.
            getphotoActivity.timer = new AdGatedDelayTimer(this,getphotoActivity.delayMillis,adsloadingdialog);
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
