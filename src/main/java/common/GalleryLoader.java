/*
 * Runnable that builds the gallery's image list from the MediaStore. It asks for each image's file
 * path and folder name, and skips entries with no path or a .gif ending. It then stores the list
 * and a fresh ImageAdapter on the activity and signals its handler. It touches no views, so it can
 * run off the main thread; the handler message is what carries the result to the screen.
 */
package common;

import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.GalleryActivity;

import java.util.ArrayList;

import gallery.GalleryImage;
import gallery.ImageAdapter;

/**
 * Reads the device's images (newest first, GIFs left out) off the UI thread, hands them and their
 * adapter to the gallery and tells its handler that loading ended (message 1).
 */
public class GalleryLoader implements Runnable {
    private final GalleryActivity activity;

    public GalleryLoader(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<GalleryImage> images = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (SecurityException e) {
            // Without the read permission the gallery stays empty.
        }
        if (cursor != null) {
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                GalleryImage image = new GalleryImage();
                image.path = cursor.getString(dataColumn);
                image.bucketName = cursor.getString(bucketColumn);
                // The test is case-sensitive: photo.GIF is kept, photo.gif is dropped.
                if (image.path != null && !image.path.endsWith(".gif")) {
                    images.add(image);
                }
            }
            cursor.close();
        }
        // Both fields are written before the message is sent, so the handler finds them filled.
        // The message goes out even when the list is empty.
        activity.images = images;
        activity.adapter = new ImageAdapter(activity, null, images);
        ((Handler) activity.handler).sendEmptyMessage(1);
    }
}
