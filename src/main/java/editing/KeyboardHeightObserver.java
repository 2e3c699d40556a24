/*
 * Writes each positive keyboard height into the private shared preferences, using apply so the
 * write happens asynchronously. The orientation argument is not used.
 */
package editing;

import android.content.Context;

/**
 * Keeps the last soft keyboard height that the keyboard-height provider measured in the editor's
 * preferences ("APP_EDITOR", "height_of_keyboard"), where the text fragment reads it.
 */
public class KeyboardHeightObserver implements KeyboardHeightProvider.Observer {
    public final Context context;

    public KeyboardHeightObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of 0 means nothing is covering the screen. Skipping it keeps the last
        // open-keyboard height instead of overwriting it with 0.
        if (height > 0) {
            context.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit().putInt("height_of_keyboard", height).apply();
        }
    }
}
