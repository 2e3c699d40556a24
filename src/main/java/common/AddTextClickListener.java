package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The add-text row of the text panel opens the text fragment for a new text sticker.
 */
public final class AddTextClickListener implements View.OnClickListener {
    private final PhotoEditorActivity activity;

    public AddTextClickListener(PhotoEditorActivity activity, int tool) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openTextFragment();
    }
}
