// Stand-in for the photo-editor library's adapter from the GL surface's result callback
// (ImageGLSurfaceView.QueryResultBitmapCallback) to its save callback (o2.OnSaveBitmap), under its
// obfuscated name: the surface's finished picture goes on to the save callback.
package o2;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

public class l_2 implements ImageGLSurfaceView.QueryResultBitmapCallback {
    public final OnSaveBitmap a;

    public l_2(OnSaveBitmap callback) {
        a = callback;
    }

    @Override
    public void get(Bitmap bitmap) {
        a.onBitmapReady(bitmap);
    }
}
