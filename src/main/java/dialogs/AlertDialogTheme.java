/*
 * Static helper that maps a requested theme to the one an AlertDialog should use.
 */
package dialogs;

import android.content.Context;
import android.util.TypedValue;

/**
 * AppCompat AlertDialog's theme resolution, which AppCompat keeps package-private:
 * resolve(context, theme) keeps a theme id as it is, and for 0 reads the theme's alertDialogTheme.
 */
public class AlertDialogTheme {
    public static int resolve(Context context, int themeId) {
        // Any resource id has a non-zero top byte, so a real theme id is returned as is. 0 falls
        // through, and the alertDialogTheme attribute of the context's theme is read instead,
        // which gives 0 if the attribute is unset.
        if (((themeId >>> 24) & 0xff) >= 1) {
            return themeId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
