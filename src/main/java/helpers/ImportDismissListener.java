/*
 * Runs when the import progress dialog closes, after ImportImageRunnable has either set the
 * activity's importing flag and previewBitmap or left the flag false. On success it builds an
 * eraser view over the prepared working copy and adds it to the main layout at full size. It then
 * copies the current brush size and threshold from the seek bars into that view and switches to
 * the eraser tab.
 */
package helpers;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.EraserView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

/**
 * When the import dialog goes: puts the imported picture into an EraserView on the canvas and
 * opens the eraser tab, or warns when there was nothing to import.
 */
public final class ImportDismissListener implements DialogInterface.OnDismissListener {
    public final StickerEraseActivity activity;

    public ImportDismissListener(StickerEraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // importing stays false when no photo could be read, so no EraserView is made.
        if (!activity.importing) {
            Toast.makeText(activity, activity.getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.editorView = new EraserView(activity, StickerEraseActivity.previewBitmap);
        activity.mainLayout.addView(activity.editorView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses the same +5 shift as SizeSeekBarListener, so a progress of 0 gives a 5 px brush.
        activity.editorView.setBrushSize(activity.sizeSeekBar.getProgress() + 5);
        activity.editorView.setThreshold(activity.thresholdSeekBar.getProgress());
        activity.selectTool(R.id.relativeLayoutEraser);
        activity.editorView.setMODE(1);
    }
}
