/*
 * Asks for confirmation before the current photo is replaced, but only when AppState holds a
 * pending bitmap; otherwise the click does nothing. The dialog reuses the appclose layout with its
 * text changed. Its yes button opens CamActivity through OpenCameraClickListener, and its no
 * button cancels the dialog through DismissDialogClickListener.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import common.AppState;

public final class ChangePhotoClickListener implements View.OnClickListener {

    public final Getphoto getphoto;

    public ChangePhotoClickListener(Getphoto getphoto) {
        this.getphoto = getphoto;
    }

    @Override
    public void onClick(View v) {
        if (AppState.pendingBitmap != null){
            final Dialog dialog = new Dialog(getphoto);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.appclose);

            TextView textView = dialog.findViewById(R.id.textView);
            textView.setText("Do you want to change this Photo?");
            textView.setGravity(Gravity.CENTER);

            // The back key can dismiss the dialog as well as the no button.
            dialog.setCancelable(true);

            // The button view is the yes choice and button1 the no choice, as wired below.
            TextView yes = dialog.findViewById(R.id.button);
            TextView no = dialog.findViewById(R.id.button1);
            yes.setOnClickListener(new OpenCameraClickListener(this, dialog));
            no.setOnClickListener(new DismissDialogClickListener(dialog));
            dialog.show();
        }
    }
}
