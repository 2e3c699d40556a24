/*
 * Drives ColorsView1 and landframes under Robolectric with native graphics, so frames, photos and
 * stickers are checked as real pixels. open sets the editor's starting state, builds the editor,
 * clicks a tool and builds the screen from the exact intent the editor started, keeping editor,
 * tool and activity for the test. next builds each screen the tool then starts, such as the frame
 * picker, gallery, blur, adjust or eraser, from its own intent. Results travel back only when a
 * test hands a result intent to the starter with receiveResult.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsViewTest.drag;
import static com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsViewTest.render;
import static com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsViewTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import common.AppState;
import shared.SharedBitmap;
import stickers.StickerView;

/**
 * ColorsView1 (tool 27) and landframes (tool 28) opened from the editor's tools list, each feature read
 * back from pixels, views and what the screen starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorsView1Test {
    /**
     * Pixel expected at the drawing area's left edge: FRAME1 for the frame a new screen shows,
     * FRAME2 for the frame at picker position 1.
     */
    static final int FRAME1 = Color.rgb(198, 40, 40), FRAME2 = Color.rgb(46, 125, 50);
    private PhotoEditorActivity editor;
    private Intent tool;
    private ColorsView1 activity;

    /**
     * AppState is static and outlives each activity, so the picks and targets an earlier test set
     * are cleared before each test opens a screen.
     */
    @Before
    public void reset() {
        AppState.effectBitmap = null;
        AppState.pickTarget = 0;
        AppState.foregroundTarget = 0;
    }

    // The editor opened on the photo, then the screen's entry in its tools list.
    <T extends ColorsView1> T open(int number, Class<T> type, Bitmap photo) {
        // Clears any pending tool and makes the given photo the selected picture, the state the
        // editor is then built from.
        AppState.pendingTool = 0;
        AppState.selectedBitmap = photo;
        editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        // 400 ms of main-looper time lets work the editor posted at setup run before its tools
        // list is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ScreensTestSupport.clickTool(editor, number);
        // The tool is started for result; its intent is kept so the screen's result can later be
        // handed back to the editor against it.
        tool = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), tool.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, tool).setup().get();
        activity = screen;
        return screen;
    }

    <T extends Activity> T next(Class<T> type) {
        // Reads the next plain startActivity of the screen under test, fails if its class differs,
        // then builds it and idles so its posted setup work runs.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        ColorsViewTest.idle();
        return started;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    // The drawing area's edge shows the frame, its centre the photo.
    void framed(int frame, int photo) {
        // Samples one pixel at x = 1 and one at the centre, both at mid-height; on a 400 by 600
        // area these are (1, 300) and (200, 300).
        Bitmap area = render(activity.drawingArea);
        assertEquals(frame, area.getPixel(1, area.getHeight() / 2));
        assertEquals(photo, area.getPixel(area.getWidth() / 2, area.getHeight() / 2));
    }

    /**
     * Picking position 1 must finish the picker and swap the frame; save then returns MESSAGE done
     * with the framed picture in SharedBitmap.bitmap, and the editor, given that result, must come
     * to show the same pixels.
     */
    @Test
    public void showsThePhotoInTheFramePickedAndSavesBothToTheEditor() {
        open(27, ColorsView1.class, ScreensTestSupport.person());
        framed(FRAME1, ScreensTestSupport.PERSON);

        click(R.id.backgrounds);
        inneroffframeActivity picker = next(inneroffframeActivity.class);
        RecyclerView grid = picker.findViewById(R.id.onrecycler_view1);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        framed(FRAME2, ScreensTestSupport.PERSON);

        click(R.id.save);
        assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("MESSAGE"));
        final Bitmap saved = SharedBitmap.bitmap;
        assertEquals(FRAME2, saved.getPixel(1, saved.getHeight() / 2));
        assertEquals(ScreensTestSupport.PERSON, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        shadowOf(editor).receiveResult(tool, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The editor's bitmap is checked through waitFor, not at once, since applying the result
        // may be posted.
        ScreensTestSupport.waitFor(() -> editor.photoEditorView.getCurrentBitmap().sameAs(saved));
    }

    @Test
    public void saveToGalleryWritesTheFramedPng() {
        open(27, ColorsView1.class, ScreensTestSupport.person());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // An output stream registered at the MediaStore image URI ending in 1 catches the PNG the
        // save inserts, so it can be decoded and checked.
        shadowOf(activity.getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png);
        click(R.id.save1);
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // No frame was picked, so FRAME1 is what gets saved.
        assertEquals(FRAME1, saved.getPixel(1, saved.getHeight() / 2));
        assertEquals(ScreensTestSupport.PERSON, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void stickersAndTextAreAddedMovedAndDeleted() {
        open(27, ColorsView1.class, ScreensTestSupport.person());
        // Position 1 of the sticker list is st01; picking it must add that sticker and close the
        // dialog.
        click(R.id.stickers);
        ColorsViewTest.idle();
        ((RecyclerView) activity.stickerDialog.findViewById(R.id.recyclerView1))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        StickerView sticker = ColorsView1.activeSticker;
        assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.drawable.st01).sameAs(sticker.bitmap));
        assertFalse(activity.stickerDialog.isShowing());
        float left = sticker.bounds().left;
        // A drag of (30, 20) from the centre must move the left edge by 30, within half a pixel.
        drag(sticker, sticker.bounds().centerX(), sticker.bounds().centerY(), 30, 20);
        assertEquals(left + 30, sticker.bounds().left, 0.5f);

        // the picker's first entry fetches a photo from the gallery as a sticker
        click(R.id.stickers);
        ColorsViewTest.idle();
        ((RecyclerView) activity.stickerDialog.findViewById(R.id.recyclerView1))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        next(GalleryActivity.class).findViewById(R.id.img).performClick();
        assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.drawable.dummy)
                .sameAs(ColorsView1.activeSticker.bitmap));

        // b2 asks for words in an alert; after its positive button the new sticker's bitmap must
        // differ from the tr drawable, it must sit in overlayContainer, and three stickers are
        // registered.
        click(R.id.b2);
        AlertDialog words = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(words).getView()).setText("Hi");
        ColorsViewTest.press(words);
        StickerView text = ColorsView1.activeSticker;
        assertFalse(BitmapFactory.decodeResource(activity.getResources(), R.drawable.tr).sameAs(text.bitmap));
        assertEquals(3, ColorsView1.stickerViews.size());
        assertEquals(activity.overlayContainer, text.getParent());

        // A motionless touch at the centre, then one at the top-left corner, removes st01: two
        // stickers remain and its view is detached.
        drag(sticker, sticker.bounds().centerX(), sticker.bounds().centerY(), 0, 0); // back in edit
        drag(sticker, sticker.bounds().left, sticker.bounds().top, 0, 0); // its delete corner
        assertEquals(2, ColorsView1.stickerViews.size());
        assertEquals(null, sticker.getParent());
    }

    @Test
    @Config(shadows = ColorsViewTest.WallpaperShadow.class)
    public void flipGalleryBlurAdjustHomeAndWallpaper() {
        // halves() gives a photo whose left and right differ, so after b3 the pixel at x = 2 must
        // reappear at x = 197, the mirror position w - 1 - x for a 200-wide photo, and must no
        // longer be at x = 2.
        open(27, ColorsView1.class, ScreensTestSupport.halves());
        Bitmap before = shown(ColorsView1.backImage);
        click(R.id.b3);
        Bitmap after = shown(ColorsView1.backImage);
        assertEquals(before.getPixel(2, 30), after.getPixel(197, 30));
        assertFalse(before.getPixel(2, 30) == after.getPixel(2, 30));

        click(R.id.b6);
        // Radius 4, then the child at index 2 of the bar's parent applies it; the screen's photo
        // must then equal the blur screen's blurred bitmap.
        SuitBlur blur = next(SuitBlur.class);
        blur.radiusBar.setProgress(4);
        ((android.view.ViewGroup) blur.radiusBar.getParent()).getChildAt(2).performClick();
        assertTrue(blur.blurred.sameAs(shown(ColorsView1.backImage)));

        click(R.id.adjust);
        // Brightness 150 applied through child 7 of that parent; the photo must equal Adjust's
        // result.
        Adjust adjust = next(Adjust.class);
        adjust.brightnessBar.setProgress(150);
        ((android.view.ViewGroup) adjust.brightnessBar.getParent()).getChildAt(7).performClick();
        assertTrue(adjust.adjusted.sameAs(shown(ColorsView1.backImage)));

        click(R.id.b7);
        next(SplashLayout.class);

        // A gallery pick after b4 replaces the photo with the dummy drawable and also stores it in
        // AppState.sourceBitmap.
        click(R.id.b4);
        next(GalleryActivity.class).findViewById(R.id.img).performClick();
        Bitmap sample = BitmapFactory.decodeResource(activity.getResources(), R.drawable.dummy);
        assertTrue(sample.sameAs(shown(ColorsView1.backImage)));
        assertTrue(sample.sameAs(AppState.sourceBitmap));

        // The dialog's button sets the wallpaper, which must be as wide as the drawing area.
        click(R.id.b1);
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals(activity.drawingArea.getWidth(), ColorsViewTest.WallpaperShadow.wallpaper.getWidth());
    }

    /**
     * b8 starts the eraser for result with openFrom set to openFromEdit; handing its result back
     * must leave the corner at (5, 5) transparent and the person at (100, 100) unchanged.
     */
    @Test
    public void eraseGoesThroughTheEraserAndBack() {
        open(27, ColorsView1.class, ScreensTestSupport.person());
        click(R.id.b8);
        Intent erase = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("openFromEdit", erase.getStringExtra("openFrom"));
        StickerEraseActivity eraser = Robolectric.buildActivity(StickerEraseActivity.class, erase).setup().get();
        ScreensTestSupport.waitFor(() -> eraser.editorView != null && eraser.editorView.getWidth() > 0);
        StickerEraseActivityTest.eraseGround(eraser);
        eraser.findViewById(R.id.save_image_btn).performClick();
        shadowOf(activity).receiveResult(erase, shadowOf(eraser).getResultCode(), shadowOf(eraser).getResultIntent());
        Bitmap photo = shown(ColorsView1.backImage);
        assertEquals(0, Color.alpha(photo.getPixel(5, 5)));
        assertEquals(ScreensTestSupport.PERSON, photo.getPixel(100, 100));
        assertEquals(0, AppState.pickTarget); // a later gallery pick opens the editor, not this screen
    }

    /**
     * On the back dialog, button1 keeps the screen open and button closes it. Tool 28 then opens
     * landframes, which the manifest sets to landscape; its cameraHintLayout equals
     * ColorsView1.cameraPhotoLayout, it shows FRAME1 round the photo and it saves with MESSAGE
     * done.
     */
    @Test
    public void backAsksAndLandframesIsTheSameScreen() throws Exception {
        open(27, ColorsView1.class, ScreensTestSupport.person());
        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit this page?", ((TextView) ask.findViewById(R.id.textView)).getText().toString());
        ask.findViewById(R.id.button1).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());

        landframes land = open(28, landframes.class, ScreensTestSupport.person());
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                land.getPackageManager().getActivityInfo(land.getComponentName(), 0).screenOrientation);
        assertEquals(ColorsView1.cameraPhotoLayout, landframes.cameraHintLayout);
        framed(FRAME1, ScreensTestSupport.PERSON);
        click(R.id.save);
        assertEquals("done", shadowOf(land).getResultIntent().getStringExtra("MESSAGE"));
    }
}
