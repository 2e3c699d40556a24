package common;

import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.GalleryActivity;

import java.util.ArrayList;

import gallery.GalleryImage;
import gallery.ImageAdapter;

/**
 * Loads the device's images off the UI thread into the gallery's list and adapter, newest first,
 * then tells the gallery's handler that loading ended (what 1).
 */
public final class GalleryLoader implements Runnable {
    private final GalleryActivity activity;

    public GalleryLoader(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<GalleryImage> images = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                GalleryImage image = new GalleryImage();
                image.path = cursor.getString(0);
                image.bucketName = cursor.getString(1);
                images.add(image);
            }
        } catch (SecurityException e) {
            // Without read permission the gallery shows as empty.
        }
        activity.images = images;
        activity.adapter = new ImageAdapter(activity, null, images);
        Handler handler = activity.handler;
        handler.sendEmptyMessage(1);
    }
}
