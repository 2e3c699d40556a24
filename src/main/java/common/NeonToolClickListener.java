package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The neon button of the paint panel: the brush draws in the given draw mode (3, a glowing neon
 * line) with the colours and the brush size, and the button is marked selected over the paint one.
 */
public class NeonToolClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int drawMode;

    public NeonToolClickListener(PhotoEditorActivity activity, int drawMode) {
        this.activity = activity;
        this.drawMode = drawMode;
    }

    @Override
    public void onClick(View view) {
        activity.drawController.b.setDrawMode(drawMode);
        activity.brushColorList.setVisibility(View.VISIBLE);
        activity.sizePanel.setVisibility(View.VISIBLE);
        activity.eraserPanel.setVisibility(View.GONE);
        activity.neonButton.setBackgroundResource(R.drawable.background_selected_color);
        activity.paintButton.setBackgroundResource(R.drawable.background_unslelected);
    }
}
