/*
 * Click listener bound to one editor instance. Each click asks that activity to open its text
 * fragment, so every tap starts one more text entry.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The "add text" view of the text panel opens the text fragment for one more text. */
public class AddTextClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int index;

    public AddTextClickListener(PhotoEditorActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.openTextFragment();
    }
}
