/*
 * Stores each picture under a fixed file name in the app's private files directory; putBitmap and
 * getBitmap share one name, so the last picture put there is the one read back.
 */
package storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures a tool screen works on, kept as PNG files in the app's files folder so they outlive
 * the screen that put them. Putting null clears one.
 */
public class SessionStore {

    public static void putBitmap(Context context, Bitmap bitmap) {
        put(context, "session_bitmap.png", bitmap);
    }

    public static void putPrimary(Context context, Bitmap bitmap) {
        put(context, "session_primary.png", bitmap);
    }

    public static void putSecondary(Context context, Bitmap bitmap) {
        put(context, "session_secondary.png", bitmap);
    }

    public static Bitmap getBitmap(Context context) {
        return get(context, "session_bitmap.png");
    }

    private static void put(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), name);
        // A null picture deletes the file, so a later get finds nothing and returns null.
        if (bitmap == null) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps every pixel, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap get(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // A missing file gives null, and BitmapFactory also returns null for a file it cannot
        // decode.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
