/*
 * Drives the gallery's GridView in two modes, chosen by bucket. The constructor filters the
 * activity's image list into items, getView builds each cell with a cached thumbnail, and a tap
 * either installs a new adapter for one folder or hands the file to the activity. It shares state
 * with GalleryActivity directly: mode, buttonsLayout, titleText, images and photoUri.
 */
package gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.GalleryActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import imageloading.ImageCache;

/**
 * The gallery grid. With no bucket it shows one cell per folder (its newest image and its name);
 * a tap opens that folder (gallery mode 0). With a bucket it shows that folder's images; a tap
 * picks one, which is decoded and routed like a camera capture.
 */
public class ImageAdapter extends BaseAdapter {
    /**
     * Used both as the cell height in pixels and as the target edge when choosing a decode sample.
     */
    private static final int THUMB_SIZE = 240;
    private final GalleryActivity activity;
    private final String bucket;
    private final ArrayList<GalleryImage> items = new ArrayList<>();

    public ImageAdapter(GalleryActivity activity, String bucket, ArrayList<GalleryImage> images) {
        this.activity = activity;
        this.bucket = bucket;
        ArrayList<String> buckets = new ArrayList<>();
        for (GalleryImage image : images) {
            // With no bucket, the first image met for each folder name is kept, in the order of
            // images; with a bucket, every image whose bucketName equals it is kept.
            if (bucket == null ? !buckets.contains(image.bucketName) : bucket.equals(image.bucketName)) {
                buckets.add(image.bucketName);
                items.add(image);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GalleryImage image = items.get(position);
        // A new cell is built on every call; only the first showing of a path decodes the file,
        // and later ones come from ImageCache.
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView thumb = new ImageView(activity);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setImageBitmap(thumbnail(image.path));
        cell.addView(thumb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, THUMB_SIZE));
        if (bucket == null) {
            TextView name = new TextView(activity);
            name.setText(image.bucketName);
            cell.addView(name);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bucket == null) {
                    // Switching to a folder sets the activity's mode, buttons and title, then
                    // replaces the grid's adapter with a filtered one built from the activity's
                    // full list.
                    activity.mode = 0;
                    activity.buttonsLayout.setVisibility(View.GONE);
                    GalleryActivity.titleText.setText(image.bucketName);
                    ((GridView) activity.findViewById(R.id.gridview)).setAdapter(
                            new ImageAdapter(activity, image.bucketName, activity.images));
                } else {
                    activity.photoUri = Uri.fromFile(new File(image.path));
                    // No intent is passed, so the chosen file reaches the activity only through
                    // photoUri, which must be set first.
                    activity.onActivityResult(1888, Activity.RESULT_OK, null);
                }
            }
        });
        return cell;
    }

    private static Bitmap thumbnail(String path) {
        Bitmap bitmap = ImageCache.getInstance().get(path);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            // A 3000x4000 photo gives 3000 / 240 = 12; the decoder rounds the sample down to a
            // power of two, 8, giving 375x500. Pictures under 240 on the short side get 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMB_SIZE);
            options.inJustDecodeBounds = false;
            bitmap = decode(path, options);
            ImageCache.getInstance().put(path, bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Frees the thumbnails when the gallery is no longer shown. */
    public void release() {
        // ImageCache is one shared instance, so this drops the thumbnails of every adapter, not
        // just this one.
        ImageCache.getInstance().clear();
    }
}
