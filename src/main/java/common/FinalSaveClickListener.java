/*
 * Save button handler that starts a new SaveToastTask, an inner class of the editor, on every
 * click; the task itself does the writing.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The editor's save button: writes the photo to the gallery. */
public class FinalSaveClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    public FinalSaveClickListener(int kind, PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.new SaveToastTask().execute();
    }
}
