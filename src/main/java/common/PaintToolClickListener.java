package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The paint button: picks the brush of the given draw mode with the paint panel's defaults; a tap
 * while that brush is already picked switches to the eraser (draw mode 2) and its size bar.
 */
public final class PaintToolClickListener implements View.OnClickListener {
    private final PhotoEditorActivity activity;
    private final int drawMode;

    public PaintToolClickListener(PhotoEditorActivity activity, int drawMode) {
        this.activity = activity;
        this.drawMode = drawMode;
    }

    @Override
    public void onClick(View view) {
        if (activity.drawController.b.getDrawMode() == drawMode) {
            activity.sizePanel.setVisibility(View.GONE);
            activity.eraserPanel.setVisibility(View.VISIBLE);
            activity.drawController.b.setDrawMode(2);
            return;
        }
        activity.resetToolPanel();
        activity.drawController.b.setDrawMode(drawMode);
    }
}
