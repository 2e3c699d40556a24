package common;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The app's shared values, handed from screen to screen through static fields.
 */
public class AppState {
    // Tool number the editor runs when it opens.
    public static int pendingTool;
    public static int featureId;
    public static int adPlacement;
    public static int selectedFeature;
    public static int lastAdType;

    // Taps on the counted home cards.
    public static int clickCount;
    public static int adClickCount;

    // Non-zero sends the home screen straight on.
    public static int editorState;
    public static int resultState;
    public static int counter;

    // Screen the gallery hands the picked photo back to (1-4), or 0 for the editor.
    public static int pickTarget;
    public static int foregroundTarget;
    public static int galleryMode;

    public static int adjustRequested;
    public static int adjustSource;
    public static int blurRequested;
    public static int blurSource;
    public static int homeRequested;
    public static int editSource;
    public static int splashSource;

    public static int photoLocked;
    public static int stickerLocked;
    public static boolean backgroundLocked;

    // The picked photo.
    public static Bitmap selectedBitmap;
    public static Bitmap selectedPhoto;
    public static Bitmap sourceBitmap;
    public static Bitmap pendingBitmap;
    public static Bitmap pickedBitmap;
    public static Bitmap capturedBitmap;
    public static Bitmap editorPhoto;
    public static Bitmap editorBitmap;
    public static Bitmap editorImage;
    public static Bitmap editBitmap;

    public static Bitmap backgroundBitmap;
    public static Bitmap foregroundBitmap;
    public static Bitmap photoBitmap;
    public static Bitmap effectBitmap;
    public static Bitmap croppedBitmap;
    public static Bitmap cutoutBitmap;
    public static Bitmap bitmapToSave;

    // Ids of the features unlocked by a rewarded ad.
    public static ArrayList<Integer> unlockedIds = new ArrayList<>();
    public static ArrayList<Integer> unlockedItems = new ArrayList<>();
    public static ArrayList<Integer> unlockedFeatures = new ArrayList<>();
}
