// Stand-in for an EXIF reader under its obfuscated name: reads a picture stream, e() is its EXIF
// orientation (android.media.ExifInterface does the reading).
package x0;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    private final int orientation;

    public a_2(InputStream stream) {
        int read = ExifInterface.ORIENTATION_NORMAL;
        try {
            read = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        orientation = read;
    }

    public int e() {
        return orientation;
    }
}
