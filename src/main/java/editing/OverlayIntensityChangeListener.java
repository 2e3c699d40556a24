/*
 * Adds nothing to its parent. Overlay bar moves therefore set the same GL surface view filter
 * intensity that the filter bar sets.
 */
package editing;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The overlay bar: sets the live overlay's intensity on the photo, as the filter bar does. */
public class OverlayIntensityChangeListener extends FilterIntensityChangeListener {
    public OverlayIntensityChangeListener(PhotoEditorActivity activity) {
        super(activity);
    }
}
