/*
 * Holds one Dialog and dismisses it on click, leaving the screen behind it untouched.
 */
package common;

import android.app.Dialog;
import android.view.View;

/** Cancel in the exit dialog: closes the dialog and stays. */
public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(int kind, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
