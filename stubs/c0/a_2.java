// Stand-in for AndroidX core's ContextCompat under its obfuscated name: b(context, id) is a
// colour, c_2.b(context, id) a drawable; both hand on to ContextCompat.
package c0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static class c_2 {
        public static Drawable b(Context context, int drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
    }
}
