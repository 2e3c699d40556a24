/*
 * Checks the fragment tools PhotoEditorActivity shows as dialogs when AppState names a pending
 * tool. open seeds AppState, builds the editor and finds the tool's fragment by tag; click presses
 * a view in that fragment's dialog and returns the editor's current bitmap, so a save or close is
 * read back the same way. TAGS and TOOLS are parallel, one tag per tool number, with
 * QuickEditFragment serving both 5 and 19. openRatio reaches Ratio through the tools list instead
 * of a pending number. setUp runs before each test, so every test works on a fresh checkerboard.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

import editoradapters.ToolsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The editor opened with a made photo and a pending fragment tool shows that tool; save makes the
 * tool's picture the editor's photo, close leaves the photo as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentToolsTest {
    /**
     * TAGS[i] is the fragment tag for tool TOOLS[i]; both arrays must keep the same length and
     * order.
     */
    static final String[] TAGS = {"MirrorFragment", "QuickEditFragment", "SplashFragment",
            "SaturationSquareBackgroundFragment", "SketchSquareFragment", "FrameFragment",
            "QuickEditFragment", "MosaicFragment", "SketchSquareBackgroundFragment", "SaturationSquareFragment"};
    static final int[] TOOLS = {1, 5, 9, 13, 15, 17, 19, 24, 29, 30};
    Bitmap photo;
    PhotoEditorActivity editor;

    @Before
    public void setUp() {
        // AsyncTask work runs inline on the calling thread, so a looper idle already sees a tool's
        // finished bitmap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A 60 x 30 checkerboard of red and blue 5 px squares: blurs turn it purple.
        photo = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 60; x++) {
                // Squares alternate by the parity of x / 5 + y / 5: (0, 0) is red, (5, 0) blue,
                // (5, 5) red again.
                photo.setPixel(x, y, (x / 5 + y / 5) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
    }

    /** Opens the editor on the photo with the tool pending (0: none) and returns the tool shown. */
    ToolFragment open(int tool, String tag) {
        AppState.selectedBitmap = photo;
        AppState.pendingTool = tool;
        editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        // Idle so the pending tool's fragment transaction is committed before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (ToolFragment) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the editor with no pending tool and picks Ratio in its tools list. */
    ToolFragment openRatio() {
        open(0, null);
        int position = 0;
        // RATIO must be in ToolsAdapter.TOOLS, or the scan runs past the end and throws
        // ArrayIndexOutOfBoundsException.
        while (ToolsAdapter.TOOLS[position] != ToolsAdapter.RATIO) {
            position++;
        }
        // findViewHolderForAdapterPosition gives null for an unlaid list, so measure and lay it
        // out 3000 px wide to bind the Ratio item.
        editor.toolsList.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        editor.toolsList.layout(0, 0, 3000, 300);
        editor.toolsList.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ToolFragment) editor.getSupportFragmentManager().findFragmentByTag("RatioFragment");
    }

    /** Clicks a view of the tool; after save or close, returns the editor's photo. */
    Bitmap click(ToolFragment fragment, int id) {
        // The tool's views live in its dialog, not the activity, so the lookup goes through
        // getDialog().
        fragment.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.photoEditorView.getCurrentBitmap();
    }

    static boolean grey(int color) {
        return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
    }

    /** Purple: the red and blue squares blended. */
    static boolean mixed(int color) {
        // Pure red (255, 0, 0) and pure blue (0, 0, 255) both fail, each lacking one channel above
        // 40; a blend such as (128, 0, 127) passes.
        return Color.red(color) > 40 && Color.blue(color) > 40 && Color.green(color) < 40;
    }

    @Test
    public void closeLeavesThePhoto() {
        for (int i = 0; i < TOOLS.length; i++) {
            assertTrue(photo.sameAs(click(open(TOOLS[i], TAGS[i]), R.id.tool_close)));
            // Close must also remove the tool's fragment.
            assertNull(editor.getSupportFragmentManager().findFragmentByTag(TAGS[i]));
        }
        assertTrue(photo.sameAs(click(openRatio(), R.id.tool_close)));
    }

    @Test
    public void squareToolsSetThePhotoInASquareOverItsBackground() {
        for (int i = 0; i < TOOLS.length; i++) {
            // Only tags containing Square, plus tool 9 (SplashFragment), are checked: tools 9, 13,
            // 15, 29 and 30.
            if (!TAGS[i].contains("Square") && TOOLS[i] != 9) {
                continue;
            }
            boolean effectInFront = TOOLS[i] == 15 || TOOLS[i] == 30;
            Bitmap result = click(open(TOOLS[i], TAGS[i]), R.id.tool_save);
            // The 60 x 30 photo must come back 60 tall, a square as wide as the photo.
            assertEquals(60, result.getHeight());
            // Sketch square and saturation square put the effect before the blurred photo; the
            // others put the photo before the effect (grey splash, grey, sketch).
            assertEquals(effectInFront, mixed(result.getPixel(1, 1)));
            assertEquals(!effectInFront, grey(result.getPixel(1, 1)));
            // In both orders (1, 1) is read as a point of the backdrop and (20, 30) as a point of
            // the front picture.
            assertEquals(effectInFront, grey(result.getPixel(20, 30)));
        }
    }

    @Test
    public void mirrorQuickEditFrameRatioAndMosaicSaveTheirPicture() {
        // Mirror keeps the left half and reflects it onto the right.
        Bitmap result = click(open(1, "MirrorFragment"), R.id.tool_save);
        // Originally (59, 0) is blue, since 59 / 5 + 0 = 11 is odd; mirrored from (0, 0) it must
        // be red.
        assertEquals(Color.RED, result.getPixel(59, 0));
        for (int tool : new int[]{5, 19}) {
            ToolFragment quickEdit = open(tool, "QuickEditFragment");
            // A flip must move (0, 0)'s red to (59, 0), the same check as Mirror, for both tool
            // numbers that open QuickEditFragment.
            click(quickEdit, R.id.quick_flip);
            result = click(quickEdit, R.id.tool_save);
            assertEquals(Color.RED, result.getPixel(59, 0));
        }
        // The frame runs round the photo, cut from its blur.
        result = click(open(17, "FrameFragment"), R.id.tool_save);
        assertTrue(mixed(result.getPixel(0, 0)));
        // (33, 17) must keep a plain checker colour, so the frame leaves the photo inside it
        // unblurred.
        assertFalse(mixed(result.getPixel(33, 17)));
        // Ratio 1:1 grows the canvas to a square whose spare room shows the effect picture.
        result = click(openRatio(), R.id.tool_save);
        // 1:1 makes 60 x 30 into 60 x 60; (30, 5) is read as spare room showing the blurred
        // effect.
        assertEquals(60, result.getHeight());
        assertTrue(mixed(result.getPixel(30, 5)));
        // The mosaic brush tiles only where the finger passed.
        ToolFragment mosaic = open(24, "MosaicFragment");
        float[] point = {10, 15};
        // Touch events are in view space, so photo point (10, 15) is mapped through the preview's
        // image matrix.
        mosaic.preview.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        // A single down event, with no move or up, must be enough to tile around that point.
        mosaic.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        result = click(mosaic, R.id.tool_save);
        assertTrue(mixed(result.getPixel(10, 15)));
        assertFalse(mixed(result.getPixel(50, 15)));
    }
}
