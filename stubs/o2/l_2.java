// Stand-in for the photo-editor library's adapter from the GL surface's result callback (eb.d_2) to
// its save callback (o2.OnSaveBitmap), under its obfuscated name: the surface's finished picture goes
// on to the save callback.
package o2;

import android.graphics.Bitmap;

public class l_2 implements eb.d_2 {
    public final OnSaveBitmap a;

    public l_2(OnSaveBitmap callback) {
        a = callback;
    }

    @Override
    public void a(Bitmap bitmap) {
        a.onBitmapReady(bitmap);
    }
}
