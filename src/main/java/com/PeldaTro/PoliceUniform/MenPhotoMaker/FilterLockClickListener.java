/*
 * Handles a filter button on the Getphoto screen that can be locked. While the R.id.filterlock
 * view is visible, a click builds a reward prompt dialog: its accept view gets a
 * RewardVideoClickListener and its close view gets a RewardCloseClickListener. Otherwise the click
 * opens the editor or gallery directly. Unlike the ad-gate listeners it never changes
 * AppState.clickCount, so it never shows an interstitial.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;
import dialogs.DialogHelper;

public final class FilterLockClickListener implements View.OnClickListener {
    public final Getphoto activity;

    public FilterLockClickListener(Getphoto getphoto) {
        this.activity = getphoto;
    }

    public final void onClick(View view) {
        // This is set before the lock check, so the value is recorded even when only the prompt
        // opens.
        AppState.pendingTool = 21;
        Intent intent;
        // While the lock overlay shows, the reward prompt opens and no activity
        // is started.
        if (this.activity.findViewById(R.id.filterlock).getVisibility() == View.VISIBLE) {
            Dialog dialog = DialogHelper.create(this.activity, Window.FEATURE_NO_TITLE, R.layout.rewardads);
            // The chained DialogHelper calls are given R.id.textView, the prompt text,
            // Gravity.CENTER and R.id.yes; their result is cast to RelativeLayout and gets the
            // video click handler.
            RelativeLayout relativeLayout = (RelativeLayout) DialogHelper.setTextAndFindView(
                    (TextView) DialogHelper.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.textView),
                    "Watch Video Ad to unlock feature.", Gravity.CENTER, dialog, R.id.yes);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.close);
            relativeLayout.setOnClickListener(new RewardVideoClickListener(this, dialog));
            imageView.setOnClickListener(new RewardCloseClickListener(dialog));
            dialog.show();
            return;
        }
        // A captured photo reaches the editor through AppState.selectedBitmap. If none was captured,
        // the user picks one from GalleryActivity.
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(this.activity.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            intent = new Intent(this.activity, GalleryActivity.class);
        }
        this.activity.startActivity(intent);
    }
}
