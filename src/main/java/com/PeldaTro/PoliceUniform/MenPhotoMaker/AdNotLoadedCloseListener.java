/*
 * Close-button handler for the reward-ad prompt: logs a fixed message and cancels the dialog given
 * at construction, with no navigation.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

public final class AdNotLoadedCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public AdNotLoadedCloseListener(Dialog d) { dialog = d; }

    @Override
    public void onClick(View view) {
        Log.i("Ads not loaded", "Ads not loaded");
        dialog.cancel();
    }
}
