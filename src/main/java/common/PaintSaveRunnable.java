package common;

import android.graphics.Bitmap;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import editing.SavedBitmapCallback;

/**
 * Flattens the paint strokes into the photo: the paint controller renders photo and strokes, the
 * result becomes the photo, the strokes are cleared and the paint panel gives way to the tools.
 */
public final class PaintSaveRunnable implements Runnable {
    private final PhotoEditorActivity activity;

    public PaintSaveRunnable(PhotoEditorActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap[] saved = new Bitmap[1];
        activity.drawController.c(new SavedBitmapCallback(saved));
        activity.photoEditorView.setImageSource(saved[0]);
        activity.drawController.a();
        activity.drawController.d(false);
        activity.slideDown(activity.paintPanel);
        activity.slideUp(activity.toolsList);
        activity.applyBottomGuideConstraints();
        activity.setLoading(false);
    }
}
