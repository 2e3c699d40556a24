/*
 * Reuses the paint button's onClick but overrides mark to swap its arguments. onClick calls
 * mark(paintButton, neonButton), and this override passes on super.mark(neonButton, paintButton),
 * so neon gets the selected background.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The neon button of the paint panel: as the paint button, in the given draw mode (3, a glowing
 * neon line), and the button is marked selected over the paint one.
 */
public class NeonToolClickListener extends PaintToolClickListener {
    public NeonToolClickListener(PhotoEditorActivity activity, int drawMode) {
        super(activity, drawMode);
    }

    @Override
    void mark(View selected, View other) {
        super.mark(other, selected);
    }
}
