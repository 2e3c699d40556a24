// Stand-in for the photo-editor library's save callback (OnSaveBitmap), which the code only ever
// passes on (the paint controller's c(...), and o2.l_2 on the GL surface): it receives the rendered
// picture.
package o2;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    void onBitmapReady(Bitmap bitmap);
}
