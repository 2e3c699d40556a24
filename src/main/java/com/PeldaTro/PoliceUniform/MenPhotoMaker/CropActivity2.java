/*
 * Crop screen: it shows the shared bitmap in a CropImageView that starts in free mode, with a
 * horizontal list of aspect ratios from RatioAdapter, buttons that rotate by 90 degrees either way
 * or flip the view through ImageFlipper, and close and save buttons. Save runs CropTask, which
 * uses setLoading to block touch and show a loading overlay while the crop is computed. Choosing a
 * ratio only reshapes the crop frame; nothing is cut until save.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.isseiaoki.simplecropview.CropImageView;

import editing.BaseActivity;
import common.AppState;
import loading.LoadingDrawables;
import util.ImageFlipper;

public class CropActivity2 extends BaseActivity implements RatioAdapter.RatioListener {
    public CropImageView cropView;
    public Bitmap bitmap;
    public RelativeLayout loadingLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop1);

        // The image arrives through the shared AppState.selectedBitmap, not the intent, so it must be
        // set before this activity starts.
        bitmap = AppState.selectedBitmap;



        cropView = ((CropImageView) this.findViewById(R.id.crop_image_view));
        cropView.setImageBitmap(bitmap);

        SpinKitView view = findViewById(R.id.loading);
        view.setIndeterminateDrawable(LoadingDrawables.create(LoadingDrawables.MULTIPLE_PULSE_RING));

        RatioAdapter ratioAdapter = new RatioAdapter();
        // Ratio taps reach onRatioSelected on this activity through this listener.
        ratioAdapter.listener = this;

        RecyclerView recyclerView = findViewById(R.id.recycler_view_ratio);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(ratioAdapter);
        cropView = (CropImageView) this.findViewById(R.id.crop_image_view);
        // Any rectangle can be cropped until a ratio is chosen from the list.
        cropView.setCropMode(CropImageView.CropMode.FREE);

        findViewById(R.id.relativeLayoutRotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ROTATE_M90D turns the image by minus 90 degrees, the opposite way from the next
                // button.
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });

        findViewById(R.id.relativeLayouRotate90).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });
        findViewById(R.id.relativeLayoutVFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageFlipper.flip(cropView,1);

            }
        });

        findViewById(R.id.relativeLayoutHFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageFlipper.flip(cropView,2);
            }
        });

        findViewById(R.id.imageViewSaveCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task on each tap, since one AsyncTask instance can be executed only once.
                new CropTask().execute();
            }
        });

        loadingLayout = findViewById(R.id.relative_layout_loading);
        // Hidden until setLoading(true) shows it during a crop.
        loadingLayout.setVisibility(View.GONE);

        findViewById(R.id.imageViewCloseCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onRatioSelected(CropImageView.CropMode mode) {
        // Called through RatioAdapter's listener with the mode of the tapped ratio.
        cropView.setCropMode(mode);
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE makes the window ignore touches, so the rotate, flip,
     * ratio and save controls cannot act on cropView mid-crop; false clears the flag and hides the
     * overlay, so every true must be followed by a false or the screen stays untouchable.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onBackPressed() {
        // Back leaves without cropping, and AppState.selectedBitmap keeps the uncropped image.
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything saved, including view state, so a recreated
        // activity rebuilds only from AppState.selectedBitmap.
        outState.clear();

    }




    /**
     * Crops off the UI thread, writes the result back to AppState.selectedBitmap for
     * PhotoEditorActivity, then finishes, so going back from the editor skips this screen.
     */
    public final class CropTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Runs on the worker thread; the crop frame cannot change meanwhile because touches
            // are blocked.
            Bitmap bitmap = cropView.getCroppedBitmap();
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Touch comes back before leaving, whatever the crop returned.
            setLoading(false);
            AppState.selectedBitmap = bitmap;
            startActivity(new Intent(getApplicationContext(),PhotoEditorActivity.class));
            finish();

        }
    }

}
