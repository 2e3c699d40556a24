/*
 * Drives offSuitActivity through Robolectric to check its tabbed suit picker end to end. It builds
 * the screen, reads the pager's page count and the two tab titles, switches to the second tab and
 * taps that page's first suit. The pick is judged by two results: the top-left pixel of
 * AppState.backgroundBitmap must match the same pixel of the walls91 drawable, and the screen must
 * finish itself.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import common.AppState;

/** The suit screen shows its two tabs; picking the second tab's first suit makes it the background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OffSuitActivityTest {
    @Test
    public void showsTwoTabsOfSuitsAndPicksOne() {
        offSuitActivity screen = Robolectric.buildActivity(offSuitActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("National Suits", tabs.getTabAt(0).getText());
        assertEquals("International Suits", tabs.getTabAt(1).getText());

        tabs.getTabAt(1).select();
        // Selecting a tab only posts the page change, so the main looper is idled to let the
        // ViewPager move before getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Asking the adapter for page 1 gives that page's fragment, whose root view is the suits
        // list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView suits = (RecyclerView) page.getView();
        assertEquals(30, suits.getAdapter().getItemCount());
        suits.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Only one pixel is compared, so the test does not depend on the background being the
        // decoded bitmap object itself.
        int expected = BitmapFactory.decodeResource(screen.getResources(), R.drawable.walls91).getPixel(0, 0);
        assertEquals(expected, AppState.backgroundBitmap.getPixel(0, 0));
        assertTrue(screen.isFinishing());
    }
}
