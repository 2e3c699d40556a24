/*
 * Opens PhotoEditorActivity the ways the app does: from a photo and pending tool number held in
 * AppState, from a home card on Getphoto, from the gallery screen, and from a file path or picked
 * image. It then checks filters, overlays, adjust, stickers, saving, sharing and leaving. The
 * static helpers open, fromHome, idle, waitFor and clickItem are shared with PaintTextTest.
 * Results are read from photoEditorView's current bitmap and historyBitmaps. reset runs before
 * each test because the state it clears is static and would otherwise carry into the next test.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.PhotoShareActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import common.AppState;
import shared.SharedBitmap;
import storage.AppFolders;

/** The editor as the program opens it: a made photo held in AppState and the pending tool number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /**
     * Fill colour of photo(); assertions compare against it to show a pixel was left untouched or
     * put back.
     */
    static final int PHOTO = Color.rgb(200, 60, 40);

    @Before
    public void reset() {
        // The helpers below set these fields before building an activity, so each test starts from
        // cleared values; the empty unlockedIds keeps locked tools closed.
        AppState.selectedBitmap = null;
        AppState.pendingTool = 0;
        AppState.pickTarget = 0;
        AppState.clickCount = AppState.adClickCount = 0;
        AppState.unlockedIds.clear();
        SharedBitmap.bitmap = null;
        // each test has its own external storage; an earlier test may have set the folder in another
        AppFolders.directory = new File(Environment.getExternalStorageDirectory(), "Benzyl");
    }

    static Bitmap photo(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        return bitmap;
    }

    static PhotoEditorActivity open(int tool, Bitmap photo) {
        // Set before the activity is built, since the editor takes its photo and first tool from
        // AppState while starting.
        AppState.pendingTool = tool;
        AppState.selectedBitmap = photo;
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        // 400 ms of looper time lets the editor's posted start-up work run before the caller
        // asserts.
        idle(400);
        return activity;
    }

    // The editor as a home card opens it with a held photo.
    static PhotoEditorActivity fromHome(int card, Bitmap photo) {
        // Granted up front, so the card click is tested with these permissions already given.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        AppState.unlockedIds.add(12); // the filter card's lock
        AppState.pendingBitmap = photo;
        com.PeldaTro.PoliceUniform.MenPhotoMaker.Getphoto home =
                Robolectric.buildActivity(com.PeldaTro.PoliceUniform.MenPhotoMaker.Getphoto.class).setup().get();
        home.findViewById(card).performClick();
        // The click only records the started intent; the editor is then built from that intent as
        // Android would.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), intent.getComponent().getClassName());
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        idle(400);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Runs the main looper until the program's background tasks have delivered.
    static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of a 20 ms sleep, which lets worker threads run, and 50 ms of looper
        // time, which lets their results post back: about 10 s real and 25 s looper time before
        // the final assert reports a timeout.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            idle(50);
        }
        assertTrue("timed out", done.call());
    }

    static void clickItem(RecyclerView list, int position) {
        // An exact 3000 x 300 layout makes the list lay out every row that fits, so rows beyond
        // what a screen would show still get a view holder; an unlaid-out position returns null
        // and the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(50);
    }

    // Taps the tool of that name in the editor's tools list.
    static void clickTool(PhotoEditorActivity activity, String name) {
        // indexOf gives -1 for an unknown name, and no view holder exists for -1.
        clickItem(activity.toolsList, java.util.Arrays.asList(editoradapters.ToolsAdapter.NAMES).indexOf(name));
    }

    static int centre(View view) {
        // Drawing the view into its own bitmap reads what it shows, including stickers drawn over
        // the photo.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    static boolean grey(int c) {
        // Equal red, green and blue marks a greyscale pixel; PHOTO (200, 60, 40) fails it.
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    @Test
    public void galleryPickShowsInTheEditor() {
        com.PeldaTro.PoliceUniform.MenPhotoMaker.GalleryActivity gallery = Robolectric.buildActivity(
                com.PeldaTro.PoliceUniform.MenPhotoMaker.GalleryActivity.class).setup().get();
        gallery.findViewById(R.id.img).performClick(); // the sample photo
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), intent.getComponent().getClassName());
        Bitmap held = AppState.selectedBitmap;
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        idle(400);
        // The editor shows the very bitmap the gallery held, not a copy.
        assertSame(held, activity.photoEditorView.getCurrentBitmap());
        assertEquals(View.VISIBLE, activity.photoEditorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // Comparing the drawn centre pixel checks that the bitmap is actually on screen, not only
        // set.
        assertEquals(held.getPixel(held.getWidth() / 2, held.getHeight() / 2), centre(activity.photoEditorView));
    }

    @Test
    public void selectedPhotosPathOpens() throws Exception {
        // Under Robolectric, MediaStore.Images.Media.getBitmap hands back a blank 100 x 100 picture
        // for any file, so only the load path (decode, EXIF turn, show) is checked here.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo(200, 100).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("SELECTED_PHOTOS", file.getPath());
        final PhotoEditorActivity activity =
                Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // The path is loaded in the background, so the test waits for a current bitmap before
        // checking visibility.
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != null);
        idle(400);
        assertEquals(View.VISIBLE, activity.photoEditorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void aPhotoPickedForTheEditorIsShownWithItsExifRotation() throws Exception {
        PhotoEditorActivity activity = open(0, photo(60, 40));
        // 200 x 100: red left half, blue right half, stored as rotated 90 degrees
        Bitmap picked = photo(200, 100);
        picked.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(picked);
        canvas.clipRect(0, 0, 100, 100);
        canvas.drawColor(Color.RED);
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.media.ExifInterface exif = new android.media.ExifInterface(file.getPath());
        // EXIF orientation 6 asks for a 90 degree clockwise turn, so the 200 x 100 picture must
        // show as 100 x 200 with its red left half on top and its blue right half at the bottom.
        exif.setAttribute(android.media.ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        // The picker result is delivered straight to onActivityResult with a file Uri.
        activity.onActivityResult(123, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        Bitmap shown = activity.photoEditorView.getCurrentBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // JPEG shifts colours slightly, hence thresholds instead of exact values.
        assertTrue(Color.red(shown.getPixel(50, 5)) > 200);
        assertTrue(Color.blue(shown.getPixel(50, 195)) > 200);
    }

    @Test
    public void filterAppliesAndUndoRedoStepThroughHistory() throws Exception {
        Bitmap original = photo(60, 40);
        final PhotoEditorActivity activity = fromHome(R.id.filter, original);
        // The filter adapter is set later than start-up, so the test waits for it before counting
        // items.
        waitFor(() -> activity.filterList.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.filterPanel.getVisibility());
        assertTrue(activity.filterList.getAdapter().getItemCount() >= 36);
        clickItem(activity.filterList, 5); // "Mono"
        activity.filterSeekBar.setProgress(100);
        activity.findViewById(R.id.image_view_save_filter).performClick();
        // A saved filter adds a second entry to historyBitmaps after the original.
        waitFor(() -> activity.photoEditorView.historyBitmaps.size() == 2);
        Bitmap filtered = activity.photoEditorView.getCurrentBitmap();
        assertTrue(grey(filtered.getPixel(30, 20)));
        assertEquals(1, activity.currentMode);

        activity.findViewById(R.id.imageViewUndo).performClick();
        // Undo and redo swap back the exact bitmap objects held in history.
        assertSame(original, activity.photoEditorView.getCurrentBitmap());
        activity.findViewById(R.id.imageViewRedo).performClick();
        assertSame(filtered, activity.photoEditorView.getCurrentBitmap());
    }

    @Test
    public void overlayFromToolsListCloseDropsTheEffect() throws Exception {
        Bitmap original = photo(60, 40);
        final PhotoEditorActivity activity = open(0, original);
        clickTool(activity, "Filter"); // its home card's lock is closed: nothing opens
        assertEquals(1, activity.currentMode);
        assertEquals(View.GONE, activity.filterPanel.getVisibility());
        clickTool(activity, "Overlay"); // as its home card (22)
        waitFor(() -> activity.overlayList.getAdapter() != null);
        assertEquals(17, activity.currentMode);
        clickItem(activity.overlayList, 7); // red tint
        // The tint changes the GL result away from the plain photo colour; closing must restore it
        // and keep the original bitmap.
        assertNotEquals(PHOTO, activity.photoEditorView.getGLSurfaceView().getResultBitmap().getPixel(30, 20));
        activity.findViewById(R.id.image_view_close_overlay).performClick();
        idle(400);
        assertEquals(PHOTO, activity.photoEditorView.getGLSurfaceView().getResultBitmap().getPixel(30, 20));
        assertSame(original, activity.photoEditorView.getCurrentBitmap());
        assertEquals(View.VISIBLE, activity.toolsList.getVisibility());
        assertEquals(1, activity.currentMode);
    }

    @Test
    public void adjustLevelIsAppliedAndCompareShowsOriginal() throws Exception {
        final PhotoEditorActivity activity = fromHome(R.id.adjust, photo(60, 40));
        // 2100 ms of looper time passes before the adjust panel is checked as shown.
        idle(2100);
        assertEquals(View.VISIBLE, activity.adjustPanel.getVisibility());
        activity.adjustSeekBar.setProgress(100); // brightness up
        View compare = activity.compareAdjustView;
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Holding the compare view sets the GL view's alpha to 0; lifting the finger ends the
        // comparison.
        assertEquals(0f, activity.photoEditorView.getGLSurfaceView().getAlpha(), 0f);
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        activity.findViewById(R.id.image_view_save_adjust).performClick();
        waitFor(() -> activity.photoEditorView.historyBitmaps.size() == 2);
        int c = activity.photoEditorView.getCurrentBitmap().getPixel(30, 20);
        // Starting from (200, 60, 40), brightness up must keep red above 200 and lift green above
        // 60.
        assertTrue(Color.red(c) > 200 && Color.green(c) > 60);
    }

    @Test
    public void saveWritesThePngAndShareOpensIt() throws Exception {
        final PhotoEditorActivity activity = open(0, photo(60, 40));
        activity.findViewById(R.id.imageViewSaveFinal).performClick();
        // Saving finishes in the background and reports with this toast.
        waitFor(() -> "Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // one picture in the gallery per save
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());

        activity.findViewById(R.id.imageViewSave).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the saved file's path, which must lie in AppFolders.directory as
        // reset set it.
        File saved = new File(share.getStringExtra("imagePath"));
        assertTrue(saved.getParentFile().equals(storage.AppFolders.directory));
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(60, read.getWidth());
        // PNG is lossless, so the file keeps the photo's 60 px width and exact colour.
        assertEquals(PHOTO, read.getPixel(30, 20));

        PhotoShareActivity screen = Robolectric.buildActivity(PhotoShareActivity.class, share).setup().get();
        screen.findViewById(R.id.share_send).performClick();
        // The send button starts a chooser that wraps an ACTION_SEND intent with the image as
        // EXTRA_STREAM.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void stickerPickedFromPagerIsSavedIntoThePhoto() throws Exception {
        final PhotoEditorActivity activity = open(0, photo(200, 200));
        clickTool(activity, "Sticker");
        assertEquals(15, activity.currentMode);
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());
        ViewGroup pager = activity.findViewById(R.id.sticker_viewpaper);
        idle(50);
        // The pager's first child is the first sticker page; picking its item 1 adds one sticker
        // and shows the save panel.
        clickItem((RecyclerView) pager.getChildAt(0), 1); // blue square
        assertEquals(1, activity.photoEditorView.getStickers().size());
        assertEquals(View.VISIBLE, activity.stickerSavePanel.getVisibility());
        activity.findViewById(R.id.saveSticker).performClick();
        waitFor(() -> activity.photoEditorView.historyBitmaps.size() == 2);
        Bitmap saved = activity.photoEditorView.getCurrentBitmap();
        // After saving, the centre shows the sticker's blue and the sticker list is empty, since
        // the sticker is now part of the bitmap.
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertTrue(activity.photoEditorView.getStickers().isEmpty());
    }

    @Test
    public void stickerTabsAlphaAndBackTakeTwoSteps() {
        PhotoEditorActivity activity = open(0, photo(200, 200));
        clickTool(activity, "Sticker");
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.sticker_viewpaper);
        // The tab strip is itself a RecyclerView; tapping its item 1 moves the pager to page 1.
        clickItem((RecyclerView) activity.findViewById(R.id.recycler_tab_layout), 1);
        assertEquals(1, pager.getCurrentItem());
        idle(50);
        // The child made last is taken as the page for tab 1.
        RecyclerView page = (RecyclerView) pager.getChildAt(pager.getChildCount() - 1);
        clickItem(page, 0);
        activity.stickerAlphaSeekBar.setProgress(0); // the sticker no longer shows
        // With alpha 0 the drawn centre is the plain photo colour again.
        assertEquals(PHOTO, centre(activity.photoEditorView));

        activity.onBackPressed(); // first back: the list goes, the add button shows
        assertEquals(View.GONE, activity.stickerListWrapper.getVisibility());
        assertEquals(View.VISIBLE, activity.addStickerButton.getVisibility());
        assertEquals(1, activity.photoEditorView.getStickers().size());
        activity.onBackPressed(); // second back: the stickers are dropped
        assertTrue(activity.photoEditorView.getStickers().isEmpty());
        assertEquals(1, activity.currentMode);
        assertEquals(View.VISIBLE, activity.toolsList.getVisibility());
    }

    @Test
    public void backInIdleAsksAndDiscardLeaves() {
        PhotoEditorActivity activity = open(0, photo(60, 40));
        // Back with no tool open asks first; cancel closes the question and keeps the editor.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The exit button asks the same question, and discard ends the activity.
        activity.findViewById(R.id.image_view_exit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textViewDiscard).performClick();
        assertTrue(activity.isFinishing());
    }
}
