/*
 * Handles the close button of the proflock prompt. It logs and cancels the dialog; nothing else
 * changes, so the lock remains.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

/**
 * Close button of the proflock prompt. It closes the prompt without unlocking, so the lock stays
 * visible.
 */
public final class ProfDismissDialogClickListener implements View.OnClickListener {
    /**
     * The prompt this button closes.
     */
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only a log entry; no ad or unlock state is touched.
        Log.i("Ads not loaded", "Ads not loaded");
        this.dialog.cancel();
    }

    public ProfDismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
