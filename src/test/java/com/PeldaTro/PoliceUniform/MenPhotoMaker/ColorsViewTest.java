/*
 * Tests ColorsView, which places a photo over a background picture or colour, under Robolectric
 * with native graphics so flips, blurs and colours are read as real pixels. Before each test the
 * static background state is cleared, a 40 by 40 red photo is put in SharedBitmap.bitmap and a
 * fresh screen is built without an intent; after each test the gallery targets are reset. The
 * static helpers shown, render, drag, idle, press and WallpaperShadow are also used by
 * ColorsView1Test, so changing them changes both classes.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import common.AppState;
import shared.SharedBitmap;
import stickers.StickerView;

/**
 * ColorsView opened as the editor opens it for tool 25 (its photo in SharedBitmap.bitmap), and
 * each of its features read back from pixels, views and what it starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorsViewTest {
    private ColorsView activity;

    /**
     * The view must hold a BitmapDrawable, or the cast throws; the bitmap returned is the one the
     * view draws.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Draws the view at its laid-out size into an ARGB_8888 bitmap, so only a measured view can be
     * rendered: a width or height of 0 makes createBitmap throw.
     */
    static Bitmap render(View view) {
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    /**
     * Sends down, move and up straight to the view, 10 ms apart; move and up both land at (x + dx,
     * y + dy), so (50, 50) with (30, 20) ends at (80, 70), and dx = dy = 0 is a tap.
     */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    <T extends Activity> T next(Class<T> type) {
        // Takes the screen's next plain startActivity, checks its class, builds it and idles, as
        // ColorsView1Test.next does.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    /**
     * Runs the tasks already due on the main looper; it does not advance the clock, so delayed
     * posts need idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle lets work the positive button's handler posted run before the test reads the
     * results.
     */
    static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The host's wallpaper service stand-in, which keeps what it is given. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so it keeps the last bitmap given to setBitmap across screens until a later call
         * replaces it.
         */
        static Bitmap wallpaper;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }

        /**
         * These two do nothing, so the screen's wallpaper set-up calls return without effect.
         */
        @Implementation
        protected void setWallpaperOffsetSteps(float x, float y) {
        }

        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    @After
    public void leave() {
        // the gallery routes later picks by these: leave none set for the next test class
        AppState.pickTarget = 0;
        AppState.foregroundTarget = 0;
    }

    @Before
    public void open() {
        AppState.backgroundBitmap = null;
        ColorsView.backgroundEdited = false;
        // A plain red photo lets any shown or saved photo pixel be told apart from background
        // pixels.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        SharedBitmap.bitmap = photo;
        activity = Robolectric.buildActivity(ColorsView.class).setup().get();
        click(R.id.b5);
    }

    /**
     * Tool 25 starts ColorsView with a plain startActivity, yet the result is still handed to the
     * editor against that intent; the default background is walls61 and the photo's centre stays
     * red.
     */
    @Test
    public void openedFromTheEditorsToolsShowsThePhotoOverTheDefaultBackgroundAndSavesBothBack() {
        PhotoEditorActivity editor = editor();
        ScreensTestSupport.clickTool(editor, 25);
        Intent tool = shadowOf(editor).getNextStartedActivity();
        activity = Robolectric.buildActivity(ColorsView.class, tool).setup().get();
        Bitmap wall = BitmapFactory.decodeResource(activity.getResources(), R.drawable.walls61);
        assertTrue(wall.sameAs(shown(ColorsView.backgroundImage)));
        assertEquals(Color.RED, shown(ColorsView.backImage).getPixel(20, 20));

        click(R.id.save);
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        Bitmap saved = SharedBitmap.bitmap;
        // Red at the saved centre and walls61's top-right pixel at the saved top-right show the
        // photo sits over a background that reaches the edges.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(wall.getPixel(wall.getWidth() - 1, 0), saved.getPixel(saved.getWidth() - 1, 0));
        shadowOf(editor).receiveResult(tool, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Only the width is compared while waiting, as the editor may apply the result in posted
        // work.
        ScreensTestSupport.waitFor(() -> editor.photoEditorView.getCurrentBitmap().getWidth() == saved.getWidth());
    }

    @Test
    public void saveToGalleryWritesThePhotoOverTheBackground() {
        // A stream registered at the MediaStore image URI ending in 1 catches the PNG the first
        // save inserts.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        click(R.id.save1);
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(shown(ColorsView.backgroundImage).getPixel(35, 0), saved.getPixel(saved.getWidth() - 1, 0));

        // before Android Q a PNG file is written and handed to the media scanner
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        // The finally block puts SDK_INT back to 35 even if the click throws, so later tests do
        // not take the pre-Q file path.
        try {
            click(R.id.save1);
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 35);
        }
        // The first path handed to the media scanner must be a PNG that decodes to the same pixels
        // as the MediaStore save.
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(path.endsWith(".png"));
        assertTrue(saved.sameAs(BitmapFactory.decodeFile(path)));
    }

    @Test
    public void pickingABackgroundChangesItAndGatedOnesAskFirst() {
        click(R.id.backgrounds);
        inneroffbgActivity picker = next(inneroffbgActivity.class);
        RecyclerView grid = picker.findViewById(R.id.onrecycler_view1);
        grid.scrollToPosition(6);
        idle();
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        // Position 6 is gated: it opens a dialog and leaves AppState.backgroundBitmap as walls61,
        // the default.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.drawable.walls61)
                .sameAs(AppState.backgroundBitmap));

        grid.scrollToPosition(0);
        idle();
        // Position 1 applies at once: the background becomes FileNameStrings2[1] and the picker
        // finishes.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap wall = BitmapFactory.decodeResource(activity.getResources(), picker.FileNameStrings2[1]);
        assertTrue(wall.sameAs(shown(ColorsView.backgroundImage)));
        assertTrue(picker.isFinishing());

        // item 5 waits 3 s for an interstitial: none loads, or the held one fails to show
        wall = BitmapFactory.decodeResource(activity.getResources(), picker.FileNameStrings2[5]);
        // Runs once with no ad held and once with an ad that fails to show; each run clears the
        // background, builds a new picker, sets mInterstitialAd by reflection, and checks the
        // picker is still open right after the click and finishes, with item 5 applied and no
        // dialog showing, only once the looper has run the wait.
        for (InterstitialAd ad : new InterstitialAd[]{null, ScreensTestSupport.failingAd()}) {
            ColorsView.backgroundImage.setImageDrawable(null);
            picker = Robolectric.buildActivity(inneroffbgActivity.class).setup().get();
            ReflectionHelpers.setField(picker, "mInterstitialAd", ad);
            clickItem(picker, 5);
            assertFalse(picker.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            assertTrue(wall.sameAs(shown(ColorsView.backgroundImage)));
            assertTrue(picker.isFinishing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /**
     * Scrolls, idles and clicks, for a picker built directly rather than through next().
     */
    static void clickItem(inneroffbgActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.onrecycler_view1);
        grid.scrollToPosition(position);
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void flipMirrorsTheBackgroundAndColourReplacesIt() {
        Bitmap before = shown(ColorsView.backgroundImage);
        click(R.id.b3);
        Bitmap after = shown(ColorsView.backgroundImage);
        // Mirroring sends x to w - 1 - x, so x = 2 lands at w - 3, e.g. 197 for a 200-wide
        // picture; the second check shows the row differs at x = 2 after the flip.
        int w = before.getWidth();
        assertEquals(before.getPixel(2, 30), after.getPixel(w - 3, 30));
        assertFalse(before.getPixel(2, 30) == after.getPixel(2, 30));

        click(R.id.b4);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button without choosing applies the dialog's starting colour as
        // the background view's ColorDrawable, seen at drawArea (1, 1), and disables the flip
        // button.
        press(picker);
        assertEquals(0xff0000ff, ((ColorDrawable) ColorsView.backgroundImage.getBackground()).getColor());
        assertEquals(0xff0000ff, render(activity.drawArea).getPixel(1, 1));
        assertFalse(ColorsView.flipButton.isEnabled());

        // the next visit shows an image background again, and its blur panel opens
        activity = Robolectric.buildActivity(ColorsView.class).setup().get();
        click(R.id.bgblur);
        assertEquals(View.VISIBLE, ColorsView.seekBarPanel.getVisibility());
    }

    /**
     * Only red is compared: the blurred pixel at x = 11 must lie strictly between the dark and
     * light originals, e.g. 40 < 90 < 200; an unblurred edge keeps 40 and fails.
     */
    static boolean rampAtEdge(Bitmap before, Bitmap after) {
        // the dark block ends at x = 12: once blurred its edge is a ramp between the two colours
        int dark = before.getPixel(11, 30), light = before.getPixel(12, 30), edge = after.getPixel(11, 30);
        return Color.red(edge) > Color.red(dark) && Color.red(edge) < Color.red(light);
    }

    @Test
    public void blurBlursTheBackground() {
        Bitmap before = shown(ColorsView.backgroundImage);
        click(R.id.bgblur);
        assertEquals(View.VISIBLE, ColorsView.seekBarPanel.getVisibility());
        // Progress 4 blurs the shown background at once but leaves AppState.backgroundBitmap as
        // the original; the blur screen at b2 instead stores its result there.
        ColorsView.blurSeekBar.setProgress(4);
        assertTrue(rampAtEdge(before, shown(ColorsView.backgroundImage)));
        assertTrue(before.sameAs(AppState.backgroundBitmap));

        click(R.id.b2);
        SuitBlur blur = next(SuitBlur.class);
        blur.radiusBar.setProgress(4);
        ((android.view.ViewGroup) blur.radiusBar.getParent()).getChildAt(2).performClick();
        Bitmap after = shown(ColorsView.backgroundImage);
        assertTrue(rampAtEdge(before, after));
        assertTrue(after.sameAs(AppState.backgroundBitmap));
    }

    @Test
    public void textAndPhotoStickersAppearAndMove() {
        // b8 asks for words; the new text sticker keeps them and sits in canvasLayout, then b1
        // adds a sticker of AppState.photoBitmap.
        click(R.id.b8);
        AlertDialog words = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(words).getView()).setText("Hi");
        press(words);
        assertEquals("Hi", ColorsView.currentTextSticker.text);
        assertEquals(activity.canvasLayout, ColorsView.currentTextSticker.getParent());

        click(R.id.b1);
        StickerView sticker = ColorsView.currentStickerView;
        assertTrue(sticker.bitmap.sameAs(AppState.photoBitmap));
        float left = sticker.bounds().left;
        // A drag of (30, 20) from the centre moves the left edge by 30; two stickers, text and
        // photo, are registered.
        drag(sticker, sticker.bounds().centerX(), sticker.bounds().centerY(), 30, 20);
        assertEquals(left + 30, sticker.bounds().left, 0.5f);
        assertEquals(2, ColorsView.stickerViews.size());
        // the corner of a sticker in edit mode deletes it
        drag(sticker, sticker.bounds().left, sticker.bounds().top, 0, 0);
        assertEquals(1, ColorsView.stickerViews.size());
        assertEquals(null, sticker.getParent());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void wallpaperReachesTheWallpaperManager() {
        // b6 shows a dialog whose button sets the wallpaper; a width equal to drawArea's shows the
        // drawing area is what was sent.
        click(R.id.b6);
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Bitmap wallpaper = WallpaperShadow.wallpaper;
        assertEquals(activity.drawArea.getWidth(), wallpaper.getWidth());
    }

    @Test
    public void galleryAndStickerPickerFetchPhotosAndAddStickers() {
        Bitmap sample = BitmapFactory.decodeResource(activity.getResources(), R.drawable.dummy);
        // b9's gallery pick replaces the photo with dummy. In the sticker list position 1 adds
        // st01 and closes the dialog, while position 0 goes to the gallery and adds its pick as a
        // second sticker.
        click(R.id.b9);
        next(GalleryActivity.class).findViewById(R.id.img).performClick();
        assertTrue(sample.sameAs(shown(ColorsView.backImage)));

        click(R.id.stickers);
        RecyclerView list = activity.stickerDialog.findViewById(R.id.recyclerView1);
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap st01 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.st01);
        assertTrue(st01.sameAs(ColorsView.currentStickerView.bitmap));
        assertFalse(activity.stickerDialog.isShowing());

        click(R.id.stickers);
        idle();
        ((RecyclerView) activity.stickerDialog.findViewById(R.id.recyclerView1))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        next(GalleryActivity.class).findViewById(R.id.img).performClick();
        assertTrue(sample.sameAs(ColorsView.currentStickerView.bitmap));
        assertEquals(2, ColorsView.stickerViews.size());
    }

    @Test
    public void photoOpacityLocksAndAdjust() {
        click(R.id.photoop);
        assertEquals(View.VISIBLE, ColorsView.photoOpacityScroll.getVisibility());
        // Progress 25 gives alpha 0.75, matching alpha = 1 - progress / 100.
        activity.imageOpacitySeekBar.setProgress(25);
        assertEquals(0.75f, ColorsView.backImage.getAlpha(), 0.001f);

        // photolock toggles: the first click locks the photo so a 30 px drag leaves it in place,
        // the second unlocks it so the same drag moves it.
        click(R.id.photolock);
        drag(ColorsView.backImage, 100, 100, 30, 0);
        assertEquals(0f, ColorsView.backImage.getTranslationX(), 0f);
        click(R.id.photolock);
        drag(ColorsView.backImage, 100, 100, 30, 0);
        assertEquals(30f, ColorsView.backImage.getTranslationX(), 0.5f);

        // Two clicks leave block as it started, so the background follows a 25 px downward drag.
        click(R.id.block);
        click(R.id.block);
        drag(ColorsView.backgroundImage, 10, 10, 0, 25);
        assertEquals(25f, ColorsView.backgroundImage.getTranslationY(), 0.5f);

        click(R.id.adjust);
        Adjust adjust = next(Adjust.class);
        // Brightness 150 through child 7 keeps red at 255 and lifts green above 50 from 0, so the
        // red photo was brightened.
        adjust.brightnessBar.setProgress(150);
        ((android.view.ViewGroup) adjust.brightnessBar.getParent()).getChildAt(7).performClick();
        int pixel = shown(ColorsView.backImage).getPixel(20, 20);
        assertEquals(255, Color.red(pixel));
        assertTrue(Color.green(pixel) > 50);
    }

    @Test
    public void eraseGoesThroughTheEraserAndBack() {
        // The eraser works on AppState.photoBitmap and is started with a plain startActivity here,
        // yet its result is handed back against that intent; the ground turns transparent and the
        // person stays.
        AppState.photoBitmap = ScreensTestSupport.person();
        click(R.id.erase);
        Intent erase = shadowOf(activity).getNextStartedActivity();
        StickerEraseActivity eraser = Robolectric.buildActivity(StickerEraseActivity.class, erase).setup().get();
        ScreensTestSupport.waitFor(() -> eraser.editorView != null && eraser.editorView.getWidth() > 0);
        StickerEraseActivityTest.eraseGround(eraser);
        eraser.findViewById(R.id.save_image_btn).performClick();
        shadowOf(activity).receiveResult(erase, shadowOf(eraser).getResultCode(), shadowOf(eraser).getResultIntent());
        Bitmap photo = shown(ColorsView.backImage);
        assertEquals(0, Color.alpha(photo.getPixel(5, 5)));
        assertEquals(ScreensTestSupport.PERSON, photo.getPixel(100, 100));
    }

    @Test
    public void homeGoesThroughTheSplashToTheLauncher() {
        click(R.id.b7);
        SplashLayout splash = next(SplashLayout.class);
        // After 1 s of looper time the splash starts the app's launch activity and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(),
                home.getComponent());
        assertTrue(splash.isFinishing());
    }

    // The editor opened on the photo.
    static PhotoEditorActivity editor() {
        // The same start as ColorsView1Test.open, but the editor opens on SharedBitmap.bitmap and
        // no tool is clicked.
        AppState.pendingTool = 0;
        AppState.selectedBitmap = SharedBitmap.bitmap;
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        return editor;
    }

    @Test
    public void landViewIsTheSameScreenInLandscape() {
        PhotoEditorActivity editor = editor();
        ScreensTestSupport.clickTool(editor, 26);
        // Tool 26 opens landView, whose requested orientation is landscape; it shows
        // AppState.photoBitmap, and b3 mirrors its background as in ColorsView, x = 2 going to w -
        // 3.
        landView land = Robolectric.buildActivity(landView.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        assertTrue(AppState.photoBitmap.sameAs(shown(landView.backImage)));
        land.findViewById(R.id.b3).performClick();
        Bitmap wall = BitmapFactory.decodeResource(activity.getResources(), R.drawable.walls61);
        assertEquals(wall.getPixel(2, 30), shown(landView.backgroundImage).getPixel(wall.getWidth() - 3, 30));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // button1 keeps the screen and button closes it.
        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.button1).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());

        // without a photo, back leaves at once, here and in ColorsView1
        SharedBitmap.bitmap = AppState.photoBitmap = AppState.sourceBitmap = null;
        for (Class<? extends Activity> type : java.util.Arrays.asList(ColorsView.class, ColorsView1.class)) {
            Activity empty = Robolectric.buildActivity(type).setup().get();
            empty.onBackPressed();
            assertTrue(empty.isFinishing());
        }
    }
}
