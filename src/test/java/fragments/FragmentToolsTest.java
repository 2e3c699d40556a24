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

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import imaging.BitmapEffects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each tool, handed the photo and its effect picture as the editor hands them and shown over an
 * activity, gives its listener the finished picture on save and nothing on close.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentToolsTest implements MirrorFragment.MirrorListener, QuickEditFragment.QuickEditListener,
        SplashFragment.SplashListener, SaturationSquareBackgroundFragment.SaturationSquareBackgroundListener,
        SketchSquareFragment.SketchSquareListener, FrameFragment.FrameListener, MosaicFragment.MosaicListener,
        SketchSquareBackgroundFragment.SketchSquareBackgroundListener,
        SaturationSquareFragment.SaturationSquareListener, RatioFragment.RatioListener {
    Bitmap photo;
    Bitmap result;
    FragmentActivity activity;

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        result = bitmap;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A 60 x 30 checkerboard of red and blue 5 px squares: a blur turns it purple.
        photo = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 60; x++) {
                photo.setPixel(x, y, (x / 5 + y / 5) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
    }

    <T extends ToolFragment> T show(T fragment, Bitmap effect) {
        fragment.sourceBitmap = photo;
        fragment.effectBitmap = effect;
        fragment.m0(activity.getSupportFragmentManager(), "tool");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Clicks a view of the tool; returns what the listener got. */
    Bitmap click(ToolFragment fragment, int id) {
        fragment.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static boolean grey(int color) {
        return Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color);
    }

    /** Purple: the red and blue squares blended. */
    static boolean mixed(int color) {
        return Color.red(color) > 40 && Color.blue(color) > 40 && Color.green(color) < 40;
    }

    @Test
    public void squareToolsSetThePhotoInASquareOverItsBackground() {
        SquareFragment[] tools = {new SplashFragment(), new SaturationSquareBackgroundFragment(),
                new SketchSquareFragment(), new SketchSquareBackgroundFragment(), new SaturationSquareFragment()};
        ((SplashFragment) tools[0]).listener = this;
        ((SaturationSquareBackgroundFragment) tools[1]).listener = this;
        ((SketchSquareFragment) tools[2]).listener = this;
        ((SketchSquareBackgroundFragment) tools[3]).listener = this;
        ((SaturationSquareFragment) tools[4]).listener = this;
        Bitmap[] effects = {BitmapEffects.process(photo, 2.5f), k_2.i(photo), k_2.o(photo), k_2.o(photo), k_2.i(photo)};
        for (int i = 0; i < tools.length; i++) {
            tools[i].enabled = true;
            Bitmap square = click(show(tools[i], effects[i]), R.id.tool_save);
            assertEquals(60, square.getHeight());
            // Sketch square and saturation square put the effect before the blurred photo; the
            // others put the photo before the effect (grey splash, grey, sketch).
            boolean effectInFront = i == 2 || i == 4;
            assertEquals(effectInFront, mixed(square.getPixel(1, 1)));
            assertEquals(!effectInFront, grey(square.getPixel(1, 1)));
            assertEquals(effectInFront, grey(square.getPixel(20, 30)));
        }
    }

    @Test
    public void mirrorQuickEditFrameRatioAndMosaicSaveTheirPicture() {
        Bitmap blur = BitmapEffects.process(photo, 5f);
        MirrorFragment mirror = new MirrorFragment();
        mirror.listener = this;
        // Mirror keeps the left half and reflects it onto the right.
        assertEquals(Color.RED, click(show(mirror, blur), R.id.tool_save).getPixel(59, 0));
        QuickEditFragment.open(activity, photo, this);
        shadowOf(Looper.getMainLooper()).idle();
        QuickEditFragment quickEdit = (QuickEditFragment) activity.getSupportFragmentManager().findFragmentByTag("QuickEditFragment");
        click(quickEdit, R.id.quick_flip);
        assertEquals(Color.RED, click(quickEdit, R.id.tool_save).getPixel(59, 0));
        // The frame runs round the photo, cut from its blur.
        FrameFragment frame = new FrameFragment();
        frame.listener = this;
        Bitmap framed = click(show(frame, k_2.k(photo, 5f)), R.id.tool_save);
        assertTrue(mixed(framed.getPixel(0, 0)));
        assertFalse(mixed(framed.getPixel(33, 17)));
        // Ratio 1:1 grows the canvas to a square whose spare room shows the blur.
        RatioFragment ratio = new RatioFragment();
        ratio.listener = this;
        Bitmap square = click(show(ratio, blur), R.id.tool_save);
        assertEquals(60, square.getHeight());
        assertTrue(mixed(square.getPixel(30, 5)));
        // The mosaic brush tiles only where the finger passed.
        MosaicFragment mosaic = new MosaicFragment();
        mosaic.listener = this;
        show(mosaic, k_2.k(photo, 8f));
        float[] point = {10, 15};
        mosaic.preview.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        mosaic.preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        Bitmap tiled = click(mosaic, R.id.tool_save);
        assertTrue(mixed(tiled.getPixel(10, 15)));
        assertFalse(mixed(tiled.getPixel(50, 15)));
    }

    @Test
    public void closeHandsNothing() {
        MirrorFragment mirror = new MirrorFragment();
        mirror.listener = this;
        assertNull(click(show(mirror, photo), R.id.tool_close));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tool"));
    }
}
