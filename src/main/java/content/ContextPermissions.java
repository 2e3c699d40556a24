/*
 * Gives the same answer as ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or
 * PERMISSION_DENIED (-1) for the given context.
 */
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether a permission is granted (androidx.core's ContextCompat).
 */
public final class ContextPermissions {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
