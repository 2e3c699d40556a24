/*
 * Moves the user on from the Getphoto screen, with an interstitial ad first on some clicks. Each
 * click writes a tool code into AppState and raises the click counter shared with the other
 * listeners. An ad click shows a loading dialog and starts a ThirdAdTimer that later shows the ad
 * or moves on. Any other click opens PhotoEditorActivity when a pending bitmap exists, and
 * GalleryActivity otherwise.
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

public final class ThirdAdClickListener implements View.OnClickListener {
    public final Getphoto getphoto;

    public ThirdAdClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }
    // editor clicklistener
    @Override
    public void onClick(View v) {
        // Records 29 as the pending tool ahead of the branch, on ad and non-ad clicks alike.
        AppState.pendingTool = 29;
        // The count is kept across all the listeners that share it. Clicks 1, 3, 5, 6 and 7 go
        // straight on; clicks 2, 4 and 8 show the ad first.
        AppState.adClickCount++;
        // an ad is shown on the 2nd click and on every 4th click
        if (AppState.adClickCount==2 || AppState.adClickCount%4==0){

            Dialog dialog = DialogHelper.create(getphoto, Window.FEATURE_NO_TITLE, R.layout.adsloading);
            DialogHelper.setBackgroundAndCancelOnTouchOutside(Color.TRANSPARENT, dialog.getWindow(), dialog, false);
            // A running countdown is cancelled first, so only the new one can navigate.
            if (getphoto.timer != null){
                getphoto.timer.cancel();
            }
            getphoto.timer =  new ThirdAdTimer(this, getphoto.delayMillis, dialog);
            getphoto.timer.start();
            dialog.show();
        } else {
            Intent intent;
            // The pending bitmap is handed over through AppState.selectedBitmap; the intent
            // carries no extras.
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
                intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
            } else {
                intent = new Intent(getphoto, GalleryActivity.class);
            }
            getphoto.startActivity(intent);
        }
    }
}
