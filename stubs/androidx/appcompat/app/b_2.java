// Stand-in for AppCompat AlertDialog's theme resolution under its obfuscated name: g(context,
// theme) keeps a theme id as it is, and for 0 reads the theme's alertDialogTheme.
package androidx.appcompat.app;

import android.content.Context;
import android.util.TypedValue;

public class b_2 {
    public static int g(Context context, int themeId) {
        if (((themeId >>> 24) & 0xff) >= 1) {
            return themeId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
