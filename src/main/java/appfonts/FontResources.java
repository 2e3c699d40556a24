/*
 * Loads a font resource by id through ResourcesCompat.getFont, passing on the TypedValue, style
 * and callback that a layout-inflater-style caller supplies, and returns that call's result
 * unchanged.
 */
package appfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (res/font) the way the tab labels ask for it. The code named its package
 * "fonts", but a "fonts" folder on the class path is where Robolectric's graphics look for the
 * system fonts (it would find this class there instead and start no screen), so it lives here.
 */
public class FontResources {
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
