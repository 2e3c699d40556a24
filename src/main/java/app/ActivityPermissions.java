/*
 * Passes a permission request straight to ActivityCompat, which reports the user's answer back to
 * the activity under requestCode.
 */
package app;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for permissions (androidx.core's ActivityCompat).
 */
public final class ActivityPermissions {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
