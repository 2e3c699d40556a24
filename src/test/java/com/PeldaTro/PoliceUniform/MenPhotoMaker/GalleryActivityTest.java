/*
 * Exercises the gallery picker under Robolectric against the device MediaStore. Images are
 * inserted backed by real PNG or JPEG files, and the activity is opened and waited on until its
 * background scan fills images. Clicks then walk the folder grid, the back button, the camera flow
 * and a picked image. AppState statics are cleared before each test because the picker writes its
 * pick there. The tests read that pick and the next started activity to see where control went.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.robolectric.RuntimeEnvironment;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import common.AppState;
import gallery.GalleryImage;
import shared.SharedBitmap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These statics are written by the picker, so a pick or target left by another test could
        // change where a pick goes.
        AppState.selectedBitmap = AppState.pendingBitmap = null;
        AppState.pickTarget = 0;
    }

    private void grant() {
        // Grants the read-media and camera permissions; without them the activity shows its empty
        // layout instead of its grid.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
    }

    /** Puts a 40 x 30 image of one colour into the device's MediaStore, in the given folder. */
    private void insert(String folder, String name, String mime, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        // The store assigns the file location for the new row. Reading the DATA column back gives
        // that path, which is where the image bytes must be written.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        // The folder under the store's root may not exist yet, and FileOutputStream fails on a
        // missing parent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int find(ListAdapter adapter, String end) {
        for (int i = 0; i < adapter.getCount(); i++) {
            GalleryImage image = (GalleryImage) adapter.getItem(i);
            // In the folder view a picture matches by a piece of its path; in the folder list a
            // folder matches by its exact bucket name. Returns -1 when nothing matches.
            if (image.path.contains(end) || end.equals(image.bucketName)) {
                return i;
            }
        }
        return -1;
    }

    private GalleryActivity open() throws Exception {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The activity fills images off the main thread. This polls every 10 ms for up to about 2
        // seconds, then returns either way, so a scan that never finishes shows up as a failed
        // assertion.
        for (int i = 0; i < 200 && activity.images == null; i++) {
            Thread.sleep(10);
        }
        // Runs the UI updates the scan posted back to the main thread, such as filling the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsDeviceImagesByFolderAndPickingOneOpensTheEditorWithIt() throws Exception {
        grant();
        insert("DCIM", "red.png", "image/png", Color.RED);
        insert("DCIM", "anim.gif", "image/gif", Color.GRAY);
        insert("DCIM", "green.png", "image/png", Color.GREEN);
        insert("Pictures", "blue.png", "image/png", Color.BLUE);
        GalleryActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main).getVisibility());
        GridView grid = activity.findViewById(R.id.gridview);
        // Four rows were inserted but the GIF is left out, giving 3 images. The grid starts with
        // one entry per folder: DCIM and Pictures.
        assertEquals(3, activity.images.size());
        assertEquals(2, grid.getAdapter().getCount());

        int camera = find(grid.getAdapter(), "DCIM");
        grid.getAdapter().getView(camera, null, grid).performClick();
        assertEquals("DCIM", GalleryActivity.titleText.getText().toString());
        activity.findViewById(R.id.back).performClick();
        // Back from inside a folder returns to the folder list, which the activity marks as mode
        // 1, and restores the Gallery title.
        assertEquals(1, activity.mode);
        assertEquals("Gallery", GalleryActivity.titleText.getText().toString());

        grid.getAdapter().getView(camera, null, grid).performClick();
        ListAdapter folder = grid.getAdapter();
        // Reopening DCIM lists its two PNGs, red and green.
        assertEquals(2, folder.getCount());
        folder.getView(find(folder, "green"), null, grid).performClick();

        // Pixel 20, 15 is the centre of the 40 x 30 image, so the decoded pick is the green file.
        // The same bitmap object is also set as the pending photo.
        assertEquals(Color.GREEN, AppState.selectedBitmap.getPixel(20, 15));
        assertSame(AppState.selectedBitmap, AppState.pendingBitmap);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyLayoutWithoutPermissionOrImages() throws Exception {
        // No permission has been granted yet in this test, so this first activity shows main1 and
        // hides the grid layout.
        GalleryActivity denied = open();
        assertEquals(View.VISIBLE, denied.findViewById(R.id.main1).getVisibility());
        assertEquals(View.GONE, denied.findViewById(R.id.main).getVisibility());

        grant();
        GalleryActivity empty = open();
        // With permission but an empty store, the scan still finishes with an empty list, and the
        // same empty layout is shown.
        assertEquals(0, empty.images.size());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.main1).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.main).getVisibility());
    }

    @Test
    public void aTargetLeftByAGalleryWithoutAPickOrByTheEraserSendsNoLaterPickAway() throws Exception {
        // ColorsView is given a 40 x 40 bitmap through SharedBitmap before it starts.
        SharedBitmap.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ColorsView colors = Robolectric.buildActivity(ColorsView.class).setup().get();
        colors.findViewById(R.id.b9).performClick();
        // The gallery is built from the intent ColorsView just started, so it carries what
        // ColorsView set. Backing out finishes it with no pick.
        GalleryActivity left = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(colors).getNextStartedActivity()).setup().get();
        left.findViewById(R.id.back).performClick();
        assertTrue(left.isFinishing());
        // The eraser button is the second way a pick target can be left behind.
        colors.findViewById(R.id.erase).performClick();

        // a home card's gallery pick opens the editor
        GalleryActivity gallery = open();
        // With those targets left over, a pick here must still lead to the editor rather than
        // elsewhere.
        gallery.findViewById(R.id.img).performClick();
        assertEquals(PhotoEditorActivity.class.getName(),
                shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPhotoIsDecodedWithItsExifRotation() throws Exception {
        grant();
        // 2000 x 1200 (2.4 MP, decoded smaller) and 200 x 120 (decoded whole): red left half,
        // blue right half, stored as rotated 90 degrees.
        for (int width : new int[]{2000, 200}) {
            // Each size gets its own activity and its own capture intent.
            GalleryActivity activity = open();
            activity.findViewById(R.id.camera).performClick();
            Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            File out = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());

            // Height is three fifths of width: 2000 x 1200 or 200 x 120. The clip is width tall,
            // more than the height, so exactly the left half is painted red.
            Bitmap photo = Bitmap.createBitmap(width, width * 3 / 5, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            Canvas canvas = new Canvas(photo);
            canvas.clipRect(0, 0, width / 2, width);
            canvas.drawColor(Color.RED);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            // Tagging the JPEG as rotated 90 degrees means a correct decode turns it clockwise.
            // That moves the red left half to the top and the blue right half to the bottom.
            ExifInterface exif = new ExifInterface(out.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();

            // Delivers the camera result as if the capture app had written the file at
            // EXTRA_OUTPUT.
            shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

            Bitmap picked = AppState.selectedBitmap;
            // The landscape source must come out portrait, which shows the EXIF turn was applied.
            assertTrue(picked.getHeight() > picked.getWidth());
            int top = picked.getPixel(picked.getWidth() / 2, 5);
            int bottom = picked.getPixel(picked.getWidth() / 2, picked.getHeight() - 5);
            // Loose colour thresholds allow for JPEG error, and the samples sit 5 pixels inside
            // the top and bottom edges.
            assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
            assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
            assertEquals(PhotoEditorActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
