/*
 * Checks the editor's paint and text tools by opening PhotoEditorTest's editor on a plain grey 200
 * x 100 photo, acting on the views the activity exposes, and reading pixels back from
 * photoEditorView.getCurrentBitmap. stroke fakes a finger line across the brush view and savePaint
 * commits the painting into the photo. typeText runs the text fragment up to one pending sticker,
 * which the text tests then either save into the photo or close.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import static com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorTest.clickItem;
import static com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorTest.idle;
import static com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorTest.open;
import static com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Paint and text in the editor opened on a held grey photo, read back from its pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTextTest {
    /**
     * JUnit builds a new instance per test, so each test has its own photo object, which
     * assertSame can compare against.
     */
    private final Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

    private PhotoEditorActivity openOnGrey(int tool) {
        photo.eraseColor(Color.GRAY);
        return open(tool, photo);
    }

    // A finger stroke across the brush view at the given share of its height.
    private static void stroke(View view, float share) {
        // Nine events at x = 10 %, 20 %, ... 90 % of the width, all at one height: the first is
        // the down, the ninth the up, the rest moves.
        float y = view.getHeight() * share;
        for (int i = 1; i <= 9; i++) {
            int action = i == 1 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() * 0.1f * i, y, 0));
        }
    }

    private static Bitmap savePaint(PhotoEditorActivity activity) {
        activity.findViewById(R.id.imageViewSavePaint).performClick();
        idle(50);
        return activity.photoEditorView.getCurrentBitmap();
    }

    @Test
    public void strokeInChosenColourAndSizeIsSavedIntoThePhoto() {
        PhotoEditorActivity activity = openOnGrey(23);
        clickItem(activity.brushColorList, 4);
        activity.brushSizeSeekBar.setProgress(32);
        stroke(activity.drawController.brushDrawingView, 0.5f);
        Bitmap saved = savePaint(activity);

        // Colour item 4 must paint pure yellow on the stroke's centre row, y 50 of the 100 px
        // photo.
        assertEquals(Color.YELLOW, saved.getPixel(100, 50));
        int yellowRows = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            yellowRows += saved.getPixel(100, y) == Color.YELLOW ? 1 : 0;
        }
        // 32 px on the photo view is 32 * 200 / view width on the photo.
        assertEquals(32f * photo.getWidth() / activity.photoEditorView.getWidth(), yellowRows, 2);
        // y 5 is far from the stroke at y 50, so it keeps the photo's grey.
        assertEquals(Color.GRAY, saved.getPixel(100, 5));
        assertEquals(View.GONE, activity.paintPanel.getVisibility());
    }

    @Test
    public void paintUndoRemovesAStrokeAndRedoBringsItBack() {
        PhotoEditorActivity activity = openOnGrey(23);
        stroke(activity.drawController.brushDrawingView, 0.25f);
        stroke(activity.drawController.brushDrawingView, 0.75f);
        activity.findViewById(R.id.imageViewPaintUndo).performClick();
        activity.findViewById(R.id.imageViewPaintUndo).performClick();
        // Two undos remove both strokes and one redo brings back only the first, at a quarter of
        // the height, so y 25 shows red with no colour chosen and y 75 stays grey.
        activity.findViewById(R.id.imageViewPaintRedo).performClick();
        Bitmap saved = savePaint(activity);

        assertEquals(Color.RED, saved.getPixel(100, 25));
        assertEquals(Color.GRAY, saved.getPixel(100, 75));
    }

    @Test
    public void neonDrawsAWhiteCoreInAColouredGlowAndTheEraserClearsStrokes() {
        PhotoEditorActivity activity = openOnGrey(23);
        View brush = activity.drawController.brushDrawingView;
        // The neon stroke goes at y 25; the plain stroke at y 75 is later covered by the eraser.
        activity.neonButton.performClick();
        activity.brushSizeSeekBar.setProgress(40);
        stroke(brush, 0.25f);
        activity.paintButton.performClick();
        stroke(brush, 0.75f);
        // Choosing the last entry of the colour list switches to the eraser, whose panel must then
        // show.
        clickItem(activity.brushColorList, activity.brushColorList.getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, activity.eraserPanel.getVisibility());
        activity.eraserSizeSeekBar.setProgress(80);
        stroke(brush, 0.75f);
        Bitmap saved = savePaint(activity);

        // Across the neon line: white at its centre, red 8 px out, and at 16 px a glow still
        // clearly more red than green.
        assertEquals(Color.WHITE, saved.getPixel(100, 25));
        assertEquals(Color.RED, saved.getPixel(100, 25 + 8));
        int glow = saved.getPixel(100, 25 + 16);
        assertTrue(Color.red(glow) > Color.green(glow) + 20);
        assertEquals(Color.GRAY, saved.getPixel(100, 75));
    }

    // Opens the text tool from the editor's tools list and types text in the text fragment.
    private PhotoEditorActivity typeText(String text) {
        PhotoEditorActivity activity = openOnGrey(0);
        // Position 4 of the tools list opens the text fragment.
        clickItem(activity.toolsList, 4);
        idle(50);
        View fragmentView = activity.textFragment.getView();
        ((EditText) fragmentView.findViewById(R.id.text_input)).setText(text);
        fragmentView.findViewById(R.id.text_done).performClick();
        idle(50);
        assertEquals(1, activity.photoEditorView.getStickers().size());
        return activity;
    }

    @Test
    public void typedTextEndsUpInThePhotoAfterSaveText() throws Exception {
        final PhotoEditorActivity activity = typeText("HELLO");
        activity.findViewById(R.id.image_view_save_text).performClick();
        // Saving the text makes a new bitmap, so the wait ends once the current bitmap is no
        // longer the photo object.
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != photo);

        Bitmap saved = activity.photoEditorView.getCurrentBitmap();
        int white = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                white += saved.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        // More than 50 white pixels shows the white text was drawn into the grey photo.
        assertTrue(white > 50);
        assertTrue(activity.photoEditorView.getStickers().isEmpty());
    }

    @Test
    public void closingTheTextPanelDropsTheText() {
        PhotoEditorActivity activity = typeText("HELLO");
        activity.findViewById(R.id.image_view_close_text).performClick();
        idle(50);

        assertTrue(activity.photoEditorView.getStickers().isEmpty());
        assertSame(photo, activity.photoEditorView.getCurrentBitmap());
        // Mode 1 is the same mode the other tests expect once a tool panel is left.
        assertEquals(1, activity.currentMode);
    }
}
