/*
 * Reads the orientation once in the constructor and keeps it, so getOrientation never touches the
 * stream again. The stream is not closed here.
 */
package imaging;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture stream's EXIF orientation with android.media.ExifInterface: ORIENTATION_NORMAL
 * when the tag is missing or the stream cannot be read (the stack trace is printed then).
 */
public class ExifReader {
    private final int orientation;

    public ExifReader(InputStream stream) {
        // Preset so that a failed read leaves the normal orientation.
        int read = ExifInterface.ORIENTATION_NORMAL;
        try {
            read = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        orientation = read;
    }

    public int getOrientation() {
        return orientation;
    }
}
