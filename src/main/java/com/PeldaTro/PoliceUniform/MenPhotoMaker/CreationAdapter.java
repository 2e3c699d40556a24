/*
 * RecyclerView adapter that makes a 110 dp tall, centre-cropped ImageView per item and fills it
 * with a downsampled decode of the file at that position's path. thumbnail() makes two passes: a
 * bounds-only decode to read the size, then a real decode with a sample size taken from it. The
 * decoding runs inside the bind call, on the thread that binds.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The Creations grid: one thumbnail per saved picture path.
 */
public final class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.Holder> {
    /**
     * Kept as given, not copied; getItemCount reads its current size.
     */
    public final ArrayList<String> paths;

    public CreationAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = (int) (110 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(4, 4, 4, 4);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageBitmap(thumbnail(paths.get(position), 256));
    }

    /**
     * The picture at path, sampled down to about size pixels on its longer side (null if it cannot
     * be read).
     */
    public static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        // Integer sample size from the longer side, e.g. a 4000x3000 picture with size 256 gives
        // 4000/256 = 15. When the first decode fails or the picture is smaller than size, the
        // result falls back to 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        // Try-with-resources closes the stream on every path. An IOException such as a missing
        // file yields null, so the holder shows no image.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
