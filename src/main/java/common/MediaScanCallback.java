/*
 * Scan callback that only logs the path and uri it gets; the scanner passes a null uri when the
 * scan failed.
 */
package common;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs where the media scanner filed a saved picture.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
