/*
 * Share button handler: every click calls onSaveRequested(true) on the editor it was built with,
 * which carries out the save and the move to the share screen.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The editor's share button: saves the photo and opens the share screen. */
public class BackClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    public BackClickListener(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSaveRequested(true);
    }
}
