/*
 * On click it closes the given dialog and then finishes the editor activity.
 */
package common;

import android.app.Dialog;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** Discard in the exit dialog: closes the dialog and leaves the editor. */
public class DiscardDialogClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public DiscardDialogClickListener(PhotoEditorActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finishing so the dialog's window is no longer attached when the
        // activity is destroyed.
        dialog.dismiss();
        activity.finish();
    }
}
