/*
 * Turns the seek bar position into the GL surface view's filter intensity, as a fraction of the
 * bar's max.
 */
package editing;

import android.widget.SeekBar;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/** The filter bar: sets the live filter's intensity on the photo (0..100 -> 0..1). */
public class FilterIntensityChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity activity;

    public FilterIntensityChangeListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by getMax rather than a fixed number keeps the result in 0..1 for any max:
        // progress 30 of max 60 gives 0.5. The float cast avoids integer division, which would
        // give only 0 or 1.
        activity.photoEditorView.getGLSurfaceView().setFilterIntensity(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
