// Stand-in for the CGE library's result-bitmap callback of its GL surface view under its
// obfuscated name: a(bitmap) receives the filtered picture.
package eb;

import android.graphics.Bitmap;

public interface d_2 {
    void a(Bitmap bitmap);
}
