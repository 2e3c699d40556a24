// Stand-in for a logging library under its obfuscated name: b is the planted tree, a(message,
// args) logs a debug line through android.util.Log.
package hb;

import android.util.Log;

public class a_2 {
    public static final a_2 b = new a_2();

    public void a(String message, Object... args) {
        Log.d("PhotoEditor", args.length == 0 ? message : String.format(message, args));
    }
}
