/*
 * Written as a Runnable so the step can be posted and run later.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** Shows the editor's photo once it is set: the photo view appears and the loading view goes. */
public class EditorRefreshRunnable implements Runnable {
    public final PhotoEditorActivity activity;

    public EditorRefreshRunnable(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Made visible first, then requestLayout, so the view is measured with its new photo
        // before the loading state is dropped.
        activity.photoEditorView.setVisibility(View.VISIBLE);
        activity.photoEditorView.requestLayout();
        activity.setLoading(false);
    }
}
