/*
 * Delegates to the activity's onBackPressed, so the exit button and the back key go through the
 * same code, including any confirm dialog the editor shows there.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The editor's exit button: the same as the back key. */
public class ExitClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    public ExitClickListener(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
