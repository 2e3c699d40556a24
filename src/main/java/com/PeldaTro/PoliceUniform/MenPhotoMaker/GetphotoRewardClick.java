/*
 * Puts a feature behind a rewarded ad. While bgclock is visible, a tap opens a dialog whose yes
 * button goes to GetphotoRewardWatchClick and whose close button goes to GetphotoRewardCloseClick.
 * Once GetphotoRewardCallback has hidden bgclock, taps go straight to the editor or the gallery.
 * pendingTool is set to 10 on every tap, before either branch.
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

public final class GetphotoRewardClick implements View.OnClickListener {
    public final Getphoto activity;

    public GetphotoRewardClick(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.pendingTool = 10;
        // The lock icon is visible while the feature still needs a rewarded ad
        if (this.activity.findViewById(R.id.bgclock).getVisibility() == View.VISIBLE) {
            Dialog rewardDialog = DialogHelper.create(this.activity, Window.FEATURE_NO_TITLE, R.layout.rewardads);
            // The yes button is returned by the nested DialogHelper calls, which receive the
            // dialog window, the textView id, the unlock message and the yes id.
            RelativeLayout btn_yes = (RelativeLayout) DialogHelper.setTextAndFindView(
                    (TextView) DialogHelper.setBackgroundAndFindView(Color.TRANSPARENT, rewardDialog.getWindow(), rewardDialog, R.id.textView),
                    "Watch Video Ad to unlock feature.", Gravity.CENTER, rewardDialog, R.id.yes);
            ImageView btn_cancel = rewardDialog.findViewById(R.id.close);
            // Both listeners get this dialog so that either can cancel it; the watch listener also
            // keeps this handler to reach the activity's rewardedAd.
            btn_yes.setOnClickListener(new GetphotoRewardWatchClick(this, rewardDialog));
            btn_cancel.setOnClickListener(new GetphotoRewardCloseClick(rewardDialog));
            rewardDialog.show();
        } else {
            Intent i;
            // Unlocked path: a pending bitmap becomes selectedBitmap for PhotoEditorActivity; with
            // none, GalleryActivity opens.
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
