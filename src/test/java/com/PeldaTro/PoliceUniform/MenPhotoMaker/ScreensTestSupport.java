/*
 * Supplies the screen tool and eraser tests with drawn bitmaps, an ad whose show always fails, and
 * helpers that pump Robolectric's main looper and fake taps and drags. Callers open a screen on
 * person() or halves(), act through clickTool and drag, then use idleFor or waitFor so work posted
 * back to the main thread lands before they assert on pixels.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.function.BooleanSupplier;

import editoradapters.ToolsAdapter;

/** Made photos, a failing ad and touch helpers shared by the screen tool and eraser tests. */
public final class ScreensTestSupport {
    /**
     * Fill colours of person(); tests compare read-back pixels against these exact values.
     */
    public static final int PERSON = Color.rgb(230, 120, 40);
    public static final int GROUND = Color.rgb(40, 160, 60);

    /** 200 x 200: a green ground with an orange "person" at x 70-129, y 50-189. */
    public static Bitmap person() {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                b.setPixel(x, y, x >= 70 && x < 130 && y >= 50 && y < 190 ? PERSON : GROUND);
            }
        }
        return b;
    }

    /** 200 x 200: red left half, blue right half, green rising downwards with a fine checker. */
    public static Bitmap halves() {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // The checker term adds 20 on every other pixel, so green at y = 0 runs 0, 20, 0,
                // 20 and at y = 199 is 99 or 119, inside the 0-255 range.
                int g = y / 2 + 20 * ((x + y) & 1);
                b.setPixel(x, y, x < 100 ? Color.rgb(220, g, 30) : Color.rgb(30, g, 220));
            }
        }
        return b;
    }

    /** A held interstitial that fails to show, as a real one can: it reports so on the main thread. */
    public static InterstitialAd failingAd() {
        return new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                // Posting instead of calling directly means the failure reaches the screen only on
                // a later looper idle, after show has returned.
                new Handler(Looper.getMainLooper()).post(() ->
                        contentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test")));
            }
        };
    }

    /** Runs the main looper until the condition holds (worker threads post back to it). */
    public static void waitFor(BooleanSupplier done) {
        // Ten seconds of wall-clock time; each round also advances the looper by 100 ms and sleeps
        // 5 ms so worker threads get to run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the entry of that tool number in the editor's tools list. */
    public static void clickTool(PhotoEditorActivity editor, int tool) {
        int position = 0;
        // Linear search over the adapter's tool numbers; a number missing from TOOLS runs off the
        // end with an ArrayIndexOutOfBoundsException.
        while (ToolsAdapter.TOOLS[position] != tool) {
            position++;
        }
        RecyclerView list = editor.toolsList;
        // The row gets a view holder only once the list has scrolled and laid out; without the
        // idle the lookup can return null.
        list.scrollToPosition(position);
        idleFor(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Runs the main looper for that long. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** A drag through the given view points (x0, y0, x1, y1, ...). */
    public static void drag(View view, float... points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is the down, the last pair the up and any pairs between are moves, so
            // two equal pairs make a tap; points must have even length, and a single pair sends a
            // down with no up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i, action, points[i], points[i + 1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
