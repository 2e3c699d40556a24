/*
 * A static holder that stays null until the home screen assigns it, so readers need it set first.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened once by the home screen.
 */
public class SharedPrefs {
    public static SharedPreferences preferences;
}
