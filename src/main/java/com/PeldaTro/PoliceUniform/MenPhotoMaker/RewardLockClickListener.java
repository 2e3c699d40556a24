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

/**
 * Opens the editor or gallery only once the sbglock view is hidden. While it is visible, each
 * click shows a reward-ad prompt instead and navigates nowhere.
 */
public final class RewardLockClickListener implements View.OnClickListener {
    public final Getphoto getphotoActivity;
    public RewardLockClickListener(Getphoto activity) {getphotoActivity = activity;}

    @Override
    public void onClick(View v) {
        // Set on every click, including clicks that only show the lock dialog.
        AppState.pendingTool = 13;
        // If there is sbg lock, show reward ad dialog
        if (getphotoActivity.findViewById(R.id.sbglock).getVisibility() == View.VISIBLE) {
            // A fresh dialog is built on each click. Its watch and close handlers each receive
            // this dialog instance.
            Dialog adsdialog = DialogHelper.create(getphotoActivity, Window.FEATURE_NO_TITLE, R.layout.rewardads);
            // Set up the prompt text and look up the watch button
            TextView textView = (TextView) DialogHelper.setBackgroundAndFindView(Color.TRANSPARENT, adsdialog.getWindow(), adsdialog, R.id.textView);
            RelativeLayout RL = (RelativeLayout) DialogHelper.setTextAndFindView(textView, "Watch Video Ad to unlock feature.", Gravity.CENTER, adsdialog, R.id.yes);
            ImageView Close = adsdialog.findViewById(R.id.close);
            RL.setOnClickListener(new GetphotoSbgRewardWatchClick(this,adsdialog));
            Close.setOnClickListener(new GetphotoSbgRewardCloseClick(adsdialog));
            adsdialog.show();
        }
        // If no lock, go to photo editor
        else {
            // If a photo is already selected, go to editor
            if (AppState.pendingBitmap != null) {
                // Assigned before the editor starts. When pendingBitmap is null, the gallery path
                // is taken instead.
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
