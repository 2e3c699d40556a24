/*
 * Static holder; the value stays until it is replaced or the process ends.
 */
package dialogs;

import android.graphics.Bitmap;

/**
 * The picture the gallery hands to ColorsView1's sticker editor.
 */
public class StickerEditorDialog {
    public static Bitmap sourceBitmap;
}
