/*
 * Click listener for a drawing-mode button. It sets the brush's draw mode, shows the colour list
 * and size panel, hides the eraser panel, and highlights one of the two mode buttons.
 */
package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The paint button of the paint panel: the brush draws in the given draw mode (1, plain paint) with
 * the colours and the brush size, and the button is marked selected over the neon one.
 */
public class PaintToolClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int drawMode;

    public PaintToolClickListener(PhotoEditorActivity activity, int drawMode) {
        this.activity = activity;
        this.drawMode = drawMode;
    }

    @Override
    public void onClick(View view) {
        activity.drawController.brushDrawingView.setDrawMode(drawMode);
        activity.brushColorList.setVisibility(View.VISIBLE);
        activity.sizePanel.setVisibility(View.VISIBLE);
        activity.eraserPanel.setVisibility(View.GONE);
        mark(activity.paintButton, activity.neonButton);
    }

    /**
     * Package-private so a subclass can change which button is highlighted. The first argument
     * always gets the selected background and the second the unselected one.
     */
    void mark(View selected, View other) {
        selected.setBackgroundResource(R.drawable.background_selected_color);
        other.setBackgroundResource(R.drawable.background_unslelected);
    }
}
