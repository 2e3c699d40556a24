/*
 * Global holder of static fields that screens write before starting the next screen and read on
 * arrival. Nothing here is synchronized. The values live only as long as the app process, so a
 * screen restored after the process dies finds them back at their defaults (0, false, null).
 */
package common;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The app's shared values, handed from screen to screen through static fields.
 */
public class AppState {
    // Tool number the editor runs when it opens.
    public static int pendingTool;

    // Taps on the counted home cards.
    public static int clickCount;
    public static int adClickCount;

    // Non-zero sends the home screen straight on.
    public static int editorState;
    public static int resultState;
    public static int counter;

    // Screen the gallery hands the picked photo back to: 1 ColorsView, 2 ColorsView1, 3 landframes,
    // 4 landView, 0 the editor.
    public static int pickTarget;
    public static int foregroundTarget;

    // Screen that opened Adjust, SuitBlur or SplashLayout: 1 ColorsView, 2 ColorsView1.
    public static int adjustSource;
    public static int blurSource;
    public static int splashSource;

    public static int photoLocked;
    public static int stickerLocked;
    public static boolean backgroundLocked;

    // The photo the editor opens with, and the photo the home screen holds (the gallery's pick
    // for the editor); the home cards copy the held photo into the editor's before opening it.
    public static Bitmap selectedBitmap;
    public static Bitmap pendingBitmap;
    // The gallery's last pick, and what it was picked for (foregroundBitmap: a sticker).
    public static Bitmap pickedBitmap;
    public static Bitmap foregroundBitmap;

    // ColorsView's (and landView's) photo and background; ColorsView1's (and landframes') photo.
    public static Bitmap photoBitmap;
    public static Bitmap backgroundBitmap;
    public static Bitmap sourceBitmap;
    public static Bitmap effectBitmap;
    public static Bitmap croppedBitmap;
    public static Bitmap cutoutBitmap;
    public static Bitmap bitmapToSave;

    // Ids of the cards unlocked by a rewarded ad (1, 6, 12, 18, 24, 31).
    public static ArrayList<Integer> unlockedIds = new ArrayList<>();
}
