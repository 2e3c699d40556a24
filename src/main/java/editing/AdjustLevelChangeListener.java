/*
 * Seek bar listener linking the adjust bar to the AdjustAdapter's selected item and to the photo's
 * filter.
 */
package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The adjust bar: sets the level of the selected adjust item and applies all levels to the photo. */
public class AdjustLevelChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public AdjustLevelChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editoradapters.AdjustAdapter adapter = activity.adjustAdapter;
        ((editoradapters.AdjustAdapter.AdjustItem) adapter.items.get(adapter.selectedIndex)).intensity = progress / (float) seekBar.getMax();
        // The full config of every item is reapplied. fromUser is ignored, so setting the bar in
        // code also refilters the photo.
        activity.photoEditorView.getGLSurfaceView().setFilterWithConfig(adapter.getFilterConfig());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
