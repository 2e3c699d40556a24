package common;

import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The neon button: picks the glowing brush (the given draw mode) and highlights it over paint.
 */
public final class NeonToolClickListener implements View.OnClickListener {
    private final PhotoEditorActivity activity;
    private final int drawMode;

    public NeonToolClickListener(PhotoEditorActivity activity, int drawMode) {
        this.activity = activity;
        this.drawMode = drawMode;
    }

    @Override
    public void onClick(View view) {
        activity.resetToolPanel();
        activity.paintButton.setBackgroundResource(R.drawable.background_unslelected);
        activity.neonButton.setBackgroundResource(R.drawable.background_selected_color);
        activity.drawController.b.setDrawMode(drawMode);
    }
}
