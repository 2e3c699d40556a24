package gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.GalleryActivity;

import java.io.File;
import java.util.ArrayList;

import imageloading.ImageCache;

/**
 * The gallery grid: a thumbnail of each image. A tap picks the image and routes it as the camera
 * result does (decoded at about 2 MP, EXIF-rotated, then handed on by pick target).
 */
public class ImageAdapter extends BaseAdapter {
    private final GalleryActivity activity;
    private final ArrayList<GalleryImage> images;

    /**
     * The code passes null for the second list: no image starts out picked.
     */
    public ImageAdapter(GalleryActivity activity, ArrayList<GalleryImage> picked, ArrayList<GalleryImage> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final GalleryImage image = images.get(position);
        imageView.setImageBitmap(thumbnail(image.path, size));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.photoUri = Uri.fromFile(new File(image.path));
                activity.onActivityResult(1888, Activity.RESULT_OK, null);
            }
        });
        return imageView;
    }

    private static Bitmap thumbnail(String path, int size) {
        Bitmap cached = ImageCache.getInstance().get(path);
        if (cached != null) {
            return cached;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / Math.max(1, size));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ImageCache.getInstance().put(path, bitmap);
        return bitmap;
    }

    /**
     * Drops the thumbnails when the gallery stops.
     */
    public void release() {
        ImageCache.getInstance().clear();
    }
}
