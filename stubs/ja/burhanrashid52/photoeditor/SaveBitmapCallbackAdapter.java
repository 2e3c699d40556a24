// Stand-in for the photo-editor library's adapter (the library has no class of this name; it is
// named for what it does) from the GL surface's result callback
// (ImageGLSurfaceView.QueryResultBitmapCallback) to its save callback (OnSaveBitmap): the
// surface's finished picture goes on to the save callback.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

public class SaveBitmapCallbackAdapter implements ImageGLSurfaceView.QueryResultBitmapCallback {
    public final OnSaveBitmap callback;

    public SaveBitmapCallbackAdapter(OnSaveBitmap callback) {
        this.callback = callback;
    }

    @Override
    public void get(Bitmap bitmap) {
        callback.onBitmapReady(bitmap);
    }
}
