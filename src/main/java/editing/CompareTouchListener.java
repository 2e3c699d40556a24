/*
 * Hides the GL surface view inside the activity's photo view while a finger is down on the
 * attached view, and shows it again on release or cancel. It does this by setting the view's alpha
 * to 0 and then back to 1.
 */
package editing;

import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The compare buttons: while held the photo shows without its live filter. */
public class CompareTouchListener implements View.OnTouchListener {
    public final PhotoEditorActivity activity;

    public CompareTouchListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.photoEditorView.getGLSurfaceView().setAlpha(0f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.photoEditorView.getGLSurfaceView().setAlpha(1f);
                return true;
            // Every action returns true, moves included. This keeps the view as the touch target,
            // so the UP or CANCEL that restores alpha is delivered here.
            default:
                return true;
        }
    }
}
