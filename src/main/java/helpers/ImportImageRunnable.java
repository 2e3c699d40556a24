/*
 * Runs off the UI thread behind a progress dialog and always ends by dismissing it, which fires
 * ImportDismissListener. That listener reads the importing flag set here to know whether
 * previewBitmap and shader are ready. The photo's own size goes to the static savedWidth and
 * savedHeight, beside originalBitmap.
 */
package helpers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

import storage.SessionStore;

/**
 * Import thread of the eraser: reads the photo the opening screen stored in SessionStore and makes
 * the working copy the eraser edits, fitted to the canvas with a transparent margin of 42 dp (at
 * the photo's scale), which the save crops off again.
 */
public final class ImportImageRunnable implements Runnable {
    public final StickerEraseActivity activity;
    public final ProgressDialog dialog;

    public ImportImageRunnable(StickerEraseActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Bitmap photo = SessionStore.getBitmap(activity);
        if (photo != null) {
            activity.originalBitmap = photo;
            StickerEraseActivity.savedWidth = photo.getWidth();
            StickerEraseActivity.savedHeight = photo.getHeight();
            int padding = ImageUtils.dpToPx(activity, 42.0F);
            // The scale is capped at 1, so small photos are never enlarged; otherwise the padded
            // photo is fitted to the screen width and the canvas height. Example: a 2000x1000
            // photo with 126 px padding on a 1080x1500 canvas gives min(1080/2252, 1500/1252) ≈
            // 0.48.
            float scale = Math.min(1.0F, Math.min(
                    activity.screenWidth / (float) (photo.getWidth() + 2 * padding),
                    activity.canvasHeight / (float) (photo.getHeight() + 2 * padding)));
            // The margin shrinks with the photo, so it stays 42 dp at the photo's scale: 60 px in
            // the example, giving a 1079x600 working bitmap.
            int margin = Math.round(padding * scale);
            Bitmap working = Bitmap.createBitmap(Math.round(photo.getWidth() * scale) + 2 * margin,
                    Math.round(photo.getHeight() * scale) + 2 * margin, Bitmap.Config.ARGB_8888);
            // The photo is resized into the inner area and drawn at (margin, margin), which leaves
            // a transparent border on all four sides.
            new Canvas(working).drawBitmap(ImageUtils.resizeBitmap(photo, working.getWidth() - 2 * margin,
                    working.getHeight() - 2 * margin), margin, margin, null);
            StickerEraseActivity.previewBitmap = working;
            // CLAMP repeats the edge pixels beyond the bitmap, and those edge pixels belong to the
            // transparent margin.
            StickerEraseActivity.shader = new BitmapShader(working, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            activity.importing = true;
        }
        dialog.dismiss();
    }
}
