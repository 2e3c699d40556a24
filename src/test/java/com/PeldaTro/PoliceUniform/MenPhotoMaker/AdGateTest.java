package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import common.AppState;

/**
 * The home gates: with no ad loaded a counted card goes on after its wait and a locked card stays
 * locked; an ad the test makes runs its callbacks, so the card goes on after the ad and the
 * rewarded lock opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    private static String next(Getphoto home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void gatesGoOnWithoutAnAdAndOpenOnlyForAWatchedOne() {
        AppState.adClickCount = 0;
        AppState.pendingBitmap = null;
        AppState.unlockedIds.clear();
        Getphoto home = Robolectric.buildActivity(Getphoto.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        View body = home.findViewById(R.id.body);

        // 1st tap goes straight on; the 2nd waits behind the loading dialog and, no ad loaded, goes on.
        body.performClick();
        assertEquals(".GalleryActivity", next(home));
        body.performClick();
        assertNull(next(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".GalleryActivity", next(home));
        assertNull(home.interstitialAd);

        // The locked card: "watch" with no ad says so, and the lock stays.
        home.findViewById(R.id.pixlab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pixlock).getVisibility());
        assertNull(next(home));

        // A watched ad (made here) earns the reward: the lock goes and the user goes on.
        home.rewardedAd = new RewardedAd();
        home.findViewById(R.id.pixlab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.pixlock).getVisibility());
        assertEquals(".GalleryActivity", next(home));

        // A counted tap with an interstitial (made here) goes on only once the ad is dismissed.
        body.performClick();
        next(home);
        home.interstitialAd = new InterstitialAd();
        body.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(".GalleryActivity", next(home));
        assertNull(home.interstitialAd);
    }
}
