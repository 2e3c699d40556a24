/*
 * Exercises StickerEraseActivity's tabs on the drawn person photo: auto erase by tapping the
 * ground, brush erase and restore, lasso extract outside and inside, zoom drag, background cover,
 * undo, redo and save. Photos reach the screen through SessionStore with the caller named in the
 * "openFrom" extra, as the editor's tools pass them. at maps photo pixels to touch points on the
 * EraserView and alphaAt reads results back from getFinalBitmap, both allowing for the 42 px
 * margin. open, at and eraseGround are public static, so other test classes can call them.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static com.PeldaTro.PoliceUniform.MenPhotoMaker.ScreensTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.NeonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storage.SessionStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEraseActivityTest {

    /** Runs the eraser a tool started until its picture is imported. */
    public static StickerEraseActivity open(Intent intent) {
        StickerEraseActivity a = Robolectric.buildActivity(StickerEraseActivity.class, intent).setup().get();
        // The picture is imported in the background; waiting until editorView exists and has a
        // width makes at and drag usable as soon as open returns.
        waitFor(() -> a.editorView != null && a.editorView.getWidth() > 0);
        return a;
    }

    /** Opens the eraser the way the editor's tools do: the photo in SessionStore, "openFrom" in the intent. */
    private static StickerEraseActivity open(Bitmap photo, String openFrom) {
        SessionStore.putBitmap(RuntimeEnvironment.getApplication(), photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEraseActivity.class);
        return open(intent.putExtra("openFrom", openFrom));
    }

    /** Where the photo's pixel (x, y) shows on the eraser's canvas (42 px margin at mdpi). */
    public static float[] at(StickerEraseActivity a, float x, float y) {
        Bitmap b = StickerEraseActivity.previewBitmap;
        EraserView v = a.editorView;
        // Fit-to-view scale plus centring offset plus margin: for a 568 x 800 view and a 284 x 284
        // preview, s = min(2, 2.82) = 2, the x offset is 0 and the y offset 116, so photo pixel
        // (5, 5) lands at (94, 210).
        float s = Math.min(v.getWidth() / (float) b.getWidth(), v.getHeight() / (float) b.getHeight());
        return new float[]{(v.getWidth() - b.getWidth() * s) / 2 + (42 + x) * s,
                (v.getHeight() - b.getHeight() * s) / 2 + (42 + y) * s};
    }

    /** Auto tab: a tap on the ground clears it and leaves the person. */
    public static void eraseGround(StickerEraseActivity a) {
        a.findViewById(R.id.relativeLayoutAuto).performClick();
        float[] p = at(a, 5, 5);
        // Two identical points give a down and an up on one spot, which is a tap.
        drag(a.editorView, p[0], p[1], p[0], p[1]);
        // The auto erase shows a loading dialog while it works; its closing marks the result as
        // ready.
        waitFor(() -> !a.editorView.loadingDialog.isShowing());
    }

    private static int alphaAt(StickerEraseActivity a, int x, int y) {
        // The final bitmap keeps the 42 px margin at its left and top, so photo pixel (x, y) sits
        // at (42 + x, 42 + y).
        return Color.alpha(a.editorView.getFinalBitmap().getPixel(42 + x, 42 + y));
    }

    @Test
    public void autoEraseUndoRedoThenSaveHandsTheCutOutToTheOpener() {
        StickerEraseActivity a = open(person(), "openFromNeon");
        eraseGround(a);
        assertEquals(0, alphaAt(a, 5, 5));
        // (190, 195) lies below the person's bottom edge at y 189, so it is ground joined to the
        // tapped corner.
        assertEquals(0, alphaAt(a, 190, 195));
        assertEquals(255, alphaAt(a, 100, 100));
        a.findViewById(R.id.imageViewUndo).performClick();
        // Undo and redo are awaited by polling, so the test does not rely on them finishing inside
        // the click.
        waitFor(() -> alphaAt(a, 5, 5) == 255);
        a.findViewById(R.id.imageViewRedo).performClick();
        waitFor(() -> alphaAt(a, 5, 5) == 0);

        a.findViewById(R.id.save_image_btn).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Bitmap cut = NeonActivity.cutoutBitmap;
        // The handed-back cut-out is 200 wide like the photo, so the margin is no longer part of
        // it.
        assertEquals(200, cut.getWidth());
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(PERSON, cut.getPixel(100, 100));
    }

    @Test
    public void brushRestoreExtractZoomAndBackgroundTabs() {
        StickerEraseActivity a = open(person(), null);
        float[] p = at(a, 10, 20);
        float[] q = at(a, 60, 20);
        drag(a.editorView, p[0], p[1], q[0], q[1]);
        // (30, 20) lies on the erased line from (10, 20) to (60, 20); restore along the same path
        // brings it back to full alpha.
        assertEquals(0, alphaAt(a, 30, 20));
        a.findViewById(R.id.relativeLayoutRestore).performClick();
        drag(a.editorView, p[0], p[1], q[0], q[1]);
        assertEquals(255, alphaAt(a, 30, 20));

        a.findViewById(R.id.relativeLayoutExtract).performClick();
        float[] lasso = new float[0];
        // Corners of a rectangle round the person (x 70-129, y 50-189), packed into one flat point
        // list so drag sends them as a single stroke.
        for (float[] c : new float[][]{{60, 40}, {140, 40}, {140, 195}, {60, 195}}) {
            float[] v = at(a, c[0], c[1]);
            lasso = java.util.Arrays.copyOf(lasso, lasso.length + 2);
            lasso[lasso.length - 2] = v[0];
            lasso[lasso.length - 1] = v[1];
        }
        drag(a.editorView, lasso);
        assertEquals(0, alphaAt(a, 10, 10));
        assertEquals(255, alphaAt(a, 100, 100));
        a.findViewById(R.id.inside_cut_lay).performClick();
        drag(a.editorView, lasso);
        assertEquals(0, alphaAt(a, 100, 100));

        a.findViewById(R.id.relativeLayoutZoom).performClick();
        // The last pair repeats the middle one so the up comes at (130, 120); the 30 px move in x
        // must shift the editor view by 30.
        drag(a.mainLayout, 100, 100, 130, 120, 130, 120);
        assertEquals(30, a.editorView.getTranslationX(), 0.01);

        a.findViewById(R.id.relativeLayoutBackground).performClick();
        Bitmap cover = ((BitmapDrawable) a.backgroundCover.getDrawable()).getBitmap();
        assertEquals(Color.rgb(200, 200, 200), cover.getPixel(1, 1));

        // With no "openFrom" the cut-out is made but nothing is handed back.
        a.findViewById(R.id.save_image_btn).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutAPhotoTabsWarnAndBackAsksBeforeLeaving() {
        // With no photo in SessionStore the screen warns by toast on start, and the auto tab then
        // shows the import warning.
        SessionStore.putBitmap(RuntimeEnvironment.getApplication(), null);
        StickerEraseActivity a = Robolectric.buildActivity(StickerEraseActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        a.findViewById(R.id.relativeLayoutAuto).performClick();
        assertEquals(a.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 dismisses the question and keeps the screen; button confirms leaving.
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertTrue(a.isFinishing());

        // an eraser left within its first second starts no import
        SessionStore.putBitmap(RuntimeEnvironment.getApplication(), person());
        StickerEraseActivity quick = Robolectric.buildActivity(StickerEraseActivity.class).setup().get();
        quick.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.button).performClick();
        // 1500 ms of looper time passes any import the first second would have started, so an
        // unchanged latest dialog and a null editorView show that none began.
        idleFor(1500);
        assertSame(ask, ShadowDialog.getLatestDialog());
        assertNull(quick.editorView);
    }
}
