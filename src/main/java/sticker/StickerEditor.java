/*
 * Callers must run refresh before show: show uses the bitmap captured at the last refresh and does
 * nothing while it is null. Placing the new sticker on the screen is left to
 * StickerOperationListener.place.
 */
package sticker;

import android.graphics.Bitmap;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView1;

import common.StickerOperationListener;
import dialogs.StickerEditorDialog;
import stickers.StickerView;

/**
 * Lays a picked photo over ColorsView1's frame as a sticker: refresh() takes the picture that the
 * gallery left in StickerEditorDialog.sourceBitmap, show() puts it on the screen in edit mode.
 */
public class StickerEditor {
    public EditorListener editorListener;
    private final ColorsView1 activity;
    private Bitmap bitmap;

    public interface EditorListener {
    }

    public StickerEditor(ColorsView1 activity) {
        this.activity = activity;
    }

    public void refresh() {
        bitmap = StickerEditorDialog.sourceBitmap;
    }

    public void show() {
        if (bitmap == null) {
            return;
        }
        // Each call makes a new StickerView, so calling show twice adds two stickers of the same
        // bitmap.
        StickerView sticker = new StickerView(activity);
        sticker.setBitmap(bitmap);
        StickerOperationListener.place(activity, sticker);
    }
}
