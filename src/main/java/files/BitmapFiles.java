/*
 * Saves a bitmap as a PNG named after the given name in AppFolders.directory, creating the folder
 * first, and returns the written file. An existing file with the same name is overwritten.
 */
package files;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import storage.AppFolders;

/** Writes the editor's pictures as PNG files into the app's folder (the one Creations lists). */
public class BitmapFiles {
    public static File saveBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        File folder = AppFolders.directory;
        // mkdirs is tried only when the folder is missing. If it fails, the save stops here with
        // an IOException instead of failing later when the file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect. A false return from
            // compress becomes an IOException, and try-with-resources closes the stream in either
            // case.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }
}
