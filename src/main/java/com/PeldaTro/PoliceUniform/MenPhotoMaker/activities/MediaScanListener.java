/*
 * Writes the scanned file's path and the URI the scanner gave it to the debug log.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Told when the media scanner has taken in a picture the editor saved. */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("MediaScanListener", "scanned " + path + " -> " + uri);
    }
}
