/*
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for one permission, by way of
 * ContextCompat.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks that work on every API level.
 */
public class Permissions {

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
