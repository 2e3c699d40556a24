/*
 * Cancels the dialog given at construction whenever the view it listens on is clicked, such as a
 * dialog's decline button.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
   public final Dialog dialog;

   public CancelDialogListener(Dialog dialog) {
      this.dialog = dialog;
      }


   @Override
   public void onClick(View view) {
      this.dialog.cancel();
      }
}
