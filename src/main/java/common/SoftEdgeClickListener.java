/*
 * Swaps two editor views on click: the sticker list wrapper becomes visible and the add-sticker
 * button hides, so the button cannot be tapped again while the list is open.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The add-sticker button in sticker mode: shows the sticker list again to pick another. */
public class SoftEdgeClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;

    public SoftEdgeClickListener(PhotoEditorActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerListWrapper.setVisibility(View.VISIBLE);
        activity.addStickerButton.setVisibility(View.GONE);
    }
}
