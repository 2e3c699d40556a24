/*
 * Opens a tool guarded by the pixlock view on Getphoto. While that view is VISIBLE, a tap shows a
 * rewarded-ad prompt. Its yes button runs PixWatchAdClickListener and its close icon runs
 * PixDismissDialogClickListener. Once PixUnlockAdCallback hides the view, taps go straight to the
 * editor or the gallery.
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

public final class PixLockClickListener implements View.OnClickListener {
    public final Getphoto photo;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Set on both paths, so it is 8 when the ad flow later opens the next screen.
        AppState.pendingTool = 8;
        // Any visibility other than VISIBLE counts as unlocked.
        if (this.photo.findViewById(R.id.pixlock).getVisibility() != View.VISIBLE) {
            Intent intent = AppState.pendingBitmap != null ? new Intent(this.photo.getApplicationContext(), PhotoEditorActivity.class) : new Intent(this.photo, GalleryActivity.class);
            if (AppState.pendingBitmap != null) {
                AppState.selectedBitmap = AppState.pendingBitmap;
            }
            this.photo.startActivity(intent);
            return;
        }
        // The feature is still locked: offer a rewarded ad to unlock it
        Dialog dialog = DialogHelper.create(this.photo, Window.FEATURE_NO_TITLE, R.layout.rewardads);
        // The chained helpers take the R.id.textView text view and the prompt text, and return the
        // R.id.yes view. That view must be a RelativeLayout or the cast throws ClassCastException.
        RelativeLayout relativeLayout = (RelativeLayout) DialogHelper.setTextAndFindView(
                (TextView) DialogHelper.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.textView),
                "Watch Video Ad to unlock feature.", Gravity.CENTER, dialog, R.id.yes);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.close);
        relativeLayout.setOnClickListener(new PixWatchAdClickListener(this, dialog));
        imageView.setOnClickListener(new PixDismissDialogClickListener(dialog));
        dialog.show();
    }

    public PixLockClickListener(Getphoto getphoto) {
        this.photo = getphoto;
    }
}
