package editing;

import android.content.Context;

import q8.a_2;

/**
 * Keeps the last soft keyboard height that the keyboard-height provider measured in the editor's
 * preferences ("APP_EDITOR", "height_of_keyboard"), where the text fragment reads it.
 */
public class KeyboardHeightObserver implements a_2.Observer {
    public final Context context;

    public KeyboardHeightObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        if (height > 0) {
            context.getSharedPreferences("APP_EDITOR", 0).edit().putInt("height_of_keyboard", height).apply();
        }
    }
}
