/*
 * Drives the crop screen end to end on a three-band photo. The photo is handed over through
 * AppState.selectedBitmap, then the test rotates it, picks a ratio and saves. It checks the cut
 * pixels, that the editor was started and that the crop screen is finishing. Background crop work
 * runs on the test thread and the main looper is drained, so the result is in place before the
 * assertions.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import common.AppState;

/** The crop screen turns the photo, cuts the chosen ratio out of its middle and opens the editor with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivity2Test {
    @Test
    public void turnsAndCropsTheRatioFromTheMiddle() {
        // 300 x 100: a red, a green and a blue third from left to right.
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                photo.setPixel(x, y, Color.RED);
                photo.setPixel(x + 200, y, Color.BLUE);
            }
        }
        AppState.selectedBitmap = photo;
        // Runs AsyncTask work on the calling thread, so the save step finishes without waiting on
        // a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CropActivity2 crop = Robolectric.buildActivity(CropActivity2.class).setup().get();

        // Turned clockwise it stands 100 x 300, red on top; 4:3 then takes 100 x 75 from the middle.
        crop.findViewById(R.id.relativeLayouRotate90).performClick();
        RecyclerView ratios = crop.findViewById(R.id.recycler_view_ratio);
        // Position 3 of the ratio list is the entry the assertions expect to yield 4:3.
        ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
        crop.findViewById(R.id.imageViewSaveCrop).performClick();
        // Drains posted main-thread work, so the cropped bitmap is stored and the editor start is
        // recorded before checking.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap cropped = AppState.selectedBitmap;
        assertEquals(100, cropped.getWidth());
        assertEquals(75, cropped.getHeight());
        // After the turn, green fills rows 100 to 199. A 75-row cut centred in 300 rows spans
        // about rows 112 to 187, so both its top row and its bottom row are green.
        assertEquals(Color.GREEN, cropped.getPixel(50, 0));
        assertEquals(Color.GREEN, cropped.getPixel(50, 74));
        assertEquals(PhotoEditorActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }
}
