package photoeditor;

import android.graphics.Bitmap;

/**
 * The cut-out the eraser hands to the editor.
 */
public class EditorState {
    public static Bitmap bitmap;
}
