/*
 * Runnable that bakes the brush strokes into the editor's photo and hands control back to the
 * tools list.
 */
package common;

import android.graphics.Bitmap;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import editing.SavedBitmapCallback;

/**
 * Save of the paint panel: the photo with the strokes drawn on it becomes the editor's photo, the
 * strokes and the brush go, and the tools list comes back in place of the paint panel.
 */
public class PaintSaveRunnable implements Runnable {
    public final PhotoEditorActivity activity;
    public final int index;

    public PaintSaveRunnable(PhotoEditorActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // The one-slot array lets SavedBitmapCallback pass its bitmap out; the slot is read as
        // soon as saveAsBitmap returns.
        Bitmap[] savedBitmap = {null};
        activity.drawController.saveAsBitmap(new SavedBitmapCallback(savedBitmap));
        activity.photoEditorView.setImageSource(savedBitmap[0]);
        activity.drawController.setBrushDrawingMode(false);
        // Strokes are cleared only after their picture has become the photo source, so they are
        // not drawn on top of their own baked-in copy.
        activity.drawController.clearAllViews();
        activity.slideDown(activity.paintPanel);
        activity.slideUp(activity.toolsList);
        activity.applyBottomGuideConstraints();
        activity.setLoading(false);
        activity.refreshEditorView();
    }
}
