/*
 * One static field shared by every subclass, so PhotoHolder and EditorState name the same bitmap.
 */
package shared;

import android.graphics.Bitmap;

/**
 * The picture a tool screen started with request 900 works on and hands back to the editor.
 */
public class SharedBitmap {
    public static Bitmap bitmap;
}
