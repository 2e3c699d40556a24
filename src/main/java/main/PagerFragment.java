/*
 * Inflates the home page layout and fills its strip with one ImageView per picture of the chosen
 * bucket, each a 100 dp CENTER_CROP thumbnail from CreationAdapter.thumbnail. Subclasses only set
 * bucket in their constructors. Everything else reads the host activity's scan, so the fragment
 * must sit inside a Getphoto. An empty-state view shows whenever the strip ends up with no
 * children.
 */
package main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.CreationAdapter;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.Getphoto;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import java.util.ArrayList;

import gallery.GalleryImage;

/**
 * A page of the home screen's pagers: a strip of the device's pictures from one of the buckets
 * that Getphoto scanned (its bucketIds and imagesByBucket). Each pager shows another bucket.
 */
public class PagerFragment extends Fragment {
    public int bucket = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page, container, false);
        LinearLayout strip = view.findViewById(R.id.home_page_images);
        Getphoto home = (Getphoto) requireActivity();
        // bucketIds stays null when the home screen had no read permission.
        if (home.bucketIds != null && !home.bucketIds.isEmpty()) {
            // The modulo keeps any bucket number in range: with two scanned buckets, bucket 3
            // shows the second one (index 1).
            String bucketId = home.bucketIds.get(bucket % home.bucketIds.size());
            ArrayList<GalleryImage> images = home.imagesByBucket.get(bucketId);
            // 100 dp in pixels; at a density of 2.75 this is 275.
            int size = (int) (100 * getResources().getDisplayMetrics().density);
            for (GalleryImage image : images) {
                ImageView thumb = new ImageView(getContext());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumb.setImageBitmap(CreationAdapter.thumbnail(image.path, size));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT);
                // These margins are raw pixels, not dp.
                params.setMargins(4, 4, 4, 4);
                strip.addView(thumb, params);
            }
        }
        // Covers both a missing read permission and an empty bucket.
        view.findViewById(R.id.home_page_empty).setVisibility(strip.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
