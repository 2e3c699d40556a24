package editor;

import android.graphics.Bitmap;

/**
 * The picture ColorsView gets and hands back.
 */
public class EditorImages {
    public static Bitmap resultBitmap;
}
