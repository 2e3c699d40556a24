/*
 * Confirms a photo change: starts CamActivity from the Getphoto activity held by
 * ChangePhotoClickListener and closes the confirmation dialog.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

//opencamera listener
public final class  OpenCameraClickListener implements View.OnClickListener {
    public final ChangePhotoClickListener changePhotoListener;
    public final Dialog dialog;

    public OpenCameraClickListener(ChangePhotoClickListener changePhotoClickListener, Dialog dialog) {
        this.changePhotoListener = changePhotoClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent camIntent = new Intent(changePhotoListener.getphoto,CamActivity.class);
        changePhotoListener.getphoto.startActivity(camIntent);
        // The dialog is cancelled after the start call, so it does not stay open on the Getphoto
        // screen.
        dialog.cancel();
    }
}
