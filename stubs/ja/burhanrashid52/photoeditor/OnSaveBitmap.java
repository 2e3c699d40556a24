// Stand-in for the photo-editor library's save callback (OnSaveBitmap), which the code only ever
// passes on (PhotoEditor.saveAsBitmap(...), and SaveBitmapCallbackAdapter on the GL surface): it
// receives the rendered picture.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    /**
     * The library's interface also has onFailure(Exception); no failure is ever reported through
     * this one.
     */
    void onBitmapReady(Bitmap bitmap);
}
