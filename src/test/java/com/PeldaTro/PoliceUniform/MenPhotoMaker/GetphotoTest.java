/*
 * Tests the home screen under Robolectric, driving it with clicks and looper time. Results are
 * read from the next started activity, dialogs, toasts and the AppState statics the screen shares
 * with the screens it opens. Each test starts from reset, which clears those statics, fixes the
 * save folder and grants media permissions. Tool cards record a tool number, then go to the
 * gallery, or to the editor when a photo is held. Counted cards may first show a loading dialog,
 * and locked cards need a watched rewarded ad. Permissions, the image scan, saved creations,
 * prompts and the update flow are also covered.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import common.AppState;
import main.UpdateInfoListener;
import storage.AppFolders;

/** The home screen, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetphotoTest {
    // card, tool number the editor reads
    private static final int[] CARDS = {R.id.mirr, 1, R.id.body, 19, R.id.adjust, 20, R.id.filter, 21,
            R.id.overlay, 22, R.id.paint, 23, R.id.mosaic, 24, R.id.sketchbg, 29, R.id.splashsq, 30,
            R.id.blur1, 2, R.id.splashpic, 3, R.id.profile, 4, R.id.neon, 6, R.id.drip, 7, R.id.pixlab, 8,
            R.id.squarebg, 9, R.id.bgchange, 10, R.id.wings, 11, R.id.art, 12, R.id.splashbg, 13,
            R.id.motion, 14, R.id.ssq, 15, R.id.beauty, 16, R.id.fram, 17, R.id.editphoto, 5};
    /**
     * These are the cards that go through the click counter and may show the loading dialog before
     * moving on.
     */
    private static final int[] COUNTED = {R.id.body, R.id.adjust, R.id.mosaic, R.id.sketchbg, R.id.overlay,
            R.id.paint, R.id.splashsq, R.id.blur1, R.id.splashpic, R.id.neon, R.id.drip, R.id.squarebg,
            R.id.wings, R.id.art, R.id.motion, R.id.ssq, R.id.fram};
    // card, its lock, the id its reward records
    private static final int[] LOCKS = {R.id.profile, R.id.proflock, 1, R.id.beauty, R.id.beautylock, 6,
            R.id.filter, R.id.filterlock, 12, R.id.pixlab, R.id.pixlock, 18, R.id.bgchange, R.id.bgclock, 24,
            R.id.splashbg, R.id.sbglock, 31};

    /**
     * These are the permissions the screen requests at start; reset grants them so most tests skip
     * the request.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA};

    @Before
    public void reset() {
        AppState.pendingTool = AppState.clickCount = AppState.adClickCount = AppState.editorState = 0;
        AppState.pickTarget = AppState.foregroundTarget = 0;
        // Saved creations are read from this folder, so it is fixed for the creations test and for
        // the folder check at start.
        AppFolders.directory = new File(Environment.getExternalStorageDirectory(), "Benzyl");
        AppState.pendingBitmap = AppState.selectedBitmap = null;
        // Unlocked feature ids live in a static set; clearing it brings every lock back.
        AppState.unlockedIds.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
    }

    private static Getphoto start() {
        return Robolectric.buildActivity(Getphoto.class).setup().get();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric hands out each started intent once, so successive calls see successive
        // starts. Null means nothing new was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void idle(long millis) {
        // Advances the main looper clock and runs everything posted up to that time, including
        // delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes PNG bytes whatever the name says, so c.gif below is a PNG under a .gif name.
     */
    private static File png(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void insert(File file, String bucket, String bucketId) {
        ContentValues values = new ContentValues();
        // Rows carry only a path and a bucket. The assertions find images grouped under BUCKET_ID
        // keys, with BUCKET_DISPLAY_NAME kept as the bucket name.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static String text(Dialog dialog) {
        // The screen's prompt dialogs put their message in R.id.textView.
        return ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void startAsksPermissionsScansImagesHidesUnlockedLocksAndFillsPagers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MEDIA);
        Getphoto denied = start();
        // With media access denied, the screen requests it under code 1003 and skips the scan,
        // leaving bucketIds null. The banner ad still goes into the bads container.
        assertEquals(1003, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(denied).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)));
        assertNull(denied.bucketIds);
        assertSame(denied.adView, ((ViewGroup) denied.findViewById(R.id.bads)).getChildAt(0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // Registers the test MediaStore provider, so the inserts and the screen's query use the
        // same store.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        insert(png(dir, "a.png", Color.RED), "Camera", "1");
        insert(png(dir, "b.png", Color.BLUE), "Camera", "1");
        insert(png(dir, "c.gif", Color.BLACK), "Camera", "1");
        insert(png(dir, "d.png", Color.GREEN), "Shots", "2");
        // Id 6 is the beauty card's reward id in LOCKS, so its lock should start hidden. The
        // profile lock, id 1, stays visible.
        AppState.unlockedIds.add(6);
        AppState.editorState = 1;
        Getphoto home = start();
        idle(0);

        // Bucket 1 holds a, b and c.gif but keeps only two; the .gif-named file is left out. The
        // pager child counts, one then two, match the buckets in bucketIds order.
        assertEquals(Arrays.asList("2", "1"), home.bucketIds);
        assertEquals(2, home.imagesByBucket.get("1").size());
        assertEquals("Shots", home.imagesByBucket.get("2").get(0).bucketName);
        assertEquals(View.GONE, home.findViewById(R.id.beautylock).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.proflock).getVisibility());
        assertEquals(1, ((LinearLayout) home.pager.findViewById(R.id.home_page_images)).getChildCount());
        assertEquals(2, ((LinearLayout) home.pager1.findViewById(R.id.home_page_images)).getChildCount());
        assertTrue(AppFolders.directory.isDirectory());
        // a non-zero editor state sends the user on: with no held photo, to the gallery
        assertEquals(GalleryActivity.class.getName(), next(home));
    }

    @Test
    public void eachCardRecordsItsToolAndOpensTheGalleryOrTheEditorWithTheHeldPhoto() {
        // Every reward id in LOCKS is unlocked, so locked cards act like the others here.
        AppState.unlockedIds.addAll(Arrays.asList(1, 6, 12, 18, 24, 31));
        Getphoto home = start();
        Bitmap held = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (Bitmap photo : new Bitmap[]{null, held}) {
            AppState.pendingBitmap = photo;
            for (int i = 0; i < CARDS.length; i += 2) {
                // Zeroed counters keep the loading dialog out of the way. Clearing selectedBitmap
                // shows whether this click set it.
                AppState.clickCount = AppState.adClickCount = 0;
                AppState.selectedBitmap = null;
                home.findViewById(CARDS[i]).performClick();
                assertEquals(CARDS[i + 1], AppState.pendingTool);
                assertEquals((photo == null ? GalleryActivity.class : PhotoEditorActivity.class).getName(), next(home));
                // With no held photo, selectedBitmap stays null; with one, the card hands that
                // same object over before opening the editor.
                assertSame(photo, AppState.selectedBitmap);
            }
        }
    }

    @Test
    public void countedCardsShowTheLoadingDialogOnThe2ndAnd4thClickThenGoOn() {
        Getphoto home = start();
        for (int card : COUNTED) {
            for (int count : new int[]{1, 3, 7}) {
                // Setting both counters to 1, 3 or 7 makes this click the 2nd, 4th or 8th, the
                // ones that show the dialog.
                AppState.clickCount = AppState.adClickCount = count;
                // the 4th click finds a loaded ad: the user goes on once it closes; the 8th one
                // that fails to show: the user goes on all the same, and a new ad is asked for
                home.interstitialAd = count == 3 ? new InterstitialAd() : count == 7 ? ScreensTestSupport.failingAd() : null;
                home.findViewById(card).performClick();
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(loading.isShowing());
                // Nothing starts while the dialog is up; the screen goes on only after delayMillis
                // of looper time.
                assertNull(next(home));
                idle(home.delayMillis);
                assertFalse(loading.isShowing());
                assertEquals(GalleryActivity.class.getName(), next(home));
                // In all three cases the ad field is empty afterwards.
                assertNull(home.interstitialAd);
            }
        }
    }

    @Test
    public void lockedCardsAskForAnAdAndUnlockOnlyWhenOneIsWatched() {
        Getphoto home = start();
        for (int i = 0; i < LOCKS.length; i += 3) {
            View card = home.findViewById(LOCKS[i]);
            View lock = home.findViewById(LOCKS[i + 1]);
            card.performClick();
            // A locked card first prompts; closing the prompt changes nothing.
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals("Watch Video Ad to unlock feature.", text(prompt));
            prompt.findViewById(R.id.close).performClick();
            assertFalse(prompt.isShowing());

            // Clears earlier toasts, so the check below sees only this click's message.
            ShadowToast.reset();
            card.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            // Without a rewarded ad, yes only shows a toast: the lock stays visible and nothing
            // opens.
            assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, lock.getVisibility());
            assertNull(next(home));

            home.rewardedAd = new RewardedAd();
            card.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            // Lets the posted reward callback run before checking that the lock is gone and the id
            // is recorded.
            idle(0);
            assertEquals(View.GONE, lock.getVisibility());
            assertTrue(AppState.unlockedIds.contains(LOCKS[i + 2]));
            assertEquals(GalleryActivity.class.getName(), next(home));
        }
    }

    @Test
    public void tappingThePhotoWhileOneIsHeldAsksAndYesOpensTheCamera() throws Exception {
        Getphoto home = start();
        home.findViewById(R.id.img).performClick();
        // With no held photo, the tap asks nothing.
        assertNull(ShadowDialog.getLatestDialog());
        AppState.pendingBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        home.findViewById(R.id.img).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to change this Photo?", text(ask));
        // The button1 answer closes the dialog and starts nothing.
        ask.findViewById(R.id.button1).performClick();
        assertFalse(ask.isShowing());
        assertNull(next(home));
        home.findViewById(R.id.img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertEquals(CamActivity.class.getName(), next(home));

        // CamActivity opens the camera at once, and the picture it takes becomes the editor's photo
        CamActivity cam = Robolectric.buildActivity(CamActivity.class).setup().get();
        Intent capture = shadowOf(cam).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        png(shot.getParentFile(), shot.getName(), Color.CYAN);
        shadowOf(cam).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(PhotoEditorActivity.class.getName(), next(cam));
        assertEquals(Color.CYAN, AppState.selectedBitmap.getPixel(0, 0));
    }

    @Test
    public void overflowMenuOpens() {
        Getphoto home = start();
        home.findViewById(R.id.overmenu).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void backAsksBeforeExitAndNoKeepsTheApp() {
        Getphoto home = start();
        home.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit this app?", text(ask));
        ask.findViewById(R.id.button1).performClick();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void creationsListsTheSavedPicturesOrSaysThereAreNone() throws Exception {
        // listFiles returns null when the folder does not exist, hence the null check. Emptying
        // the folder makes the first screen show no creations.
        File[] old = AppFolders.directory.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        Getphoto empty = start();
        // Five seconds of looper time covers the delayed loading of the creations page.
        idle(5000);
        assertEquals(View.VISIBLE, empty.pager3.findViewById(R.id.nocre).getVisibility());

        png(AppFolders.directory, "saved.png", Color.MAGENTA);
        Getphoto home = start();
        idle(5000);
        assertEquals(View.GONE, home.pager3.findViewById(R.id.nocre).getVisibility());
        // One saved file gives one list item and hides the no-creations view.
        assertEquals(1, ((RecyclerView) home.pager3.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void updateCheckStartsTheUpdateAndItsResultSaysUpdateSuccess() {
        Getphoto home = start();
        // FakeAppUpdateManager reports an update with version code 2, allowed as an immediate
        // flow.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        home.uiManager = updates;
        // Feeds the update info to the screen's listener, which starts the immediate flow on the
        // manager set in uiManager.
        updates.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(home));
        idle(0);
        assertTrue(updates.isImmediateFlowVisible());
        // Delivers the update flow's result under the request code the screen checks; RESULT_OK
        // leads to the success toast.
        home.onActivityResult(17326, Activity.RESULT_OK, null);
        assertEquals("Update Success", ShadowToast.getTextOfLatestToast());
    }
}
