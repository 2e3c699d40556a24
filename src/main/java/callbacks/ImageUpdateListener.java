/*
 * One-method callback; the implementer decides where the delivered bitmap goes.
 */
package callbacks;

import android.graphics.Bitmap;

/** Takes a picture a tool hands back as the editor's new photo. */
public interface ImageUpdateListener {
    void onBitmapReady(Bitmap bitmap);
}
