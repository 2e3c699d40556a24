/*
 * Previews and applies a blur to one of two shared bitmaps. AppState.blurSource picks the picture:
 * 2 means AppState.sourceBitmap, shown in ColorsView1.backImage, anything else means
 * AppState.backgroundBitmap, shown in ColorsView.backgroundImage. The screen is built in code from
 * a preview, a 0–25 radius bar and an Apply button. Every bar change blurs the untouched source
 * again and shows it. Apply writes the latest result back to the same AppState field and static
 * image view, then finishes. The column and apply helpers are shared with Adjust.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import common.AppState;
import imaging.BitmapEffects;

/**
 * Blurs the picture of the screen that opened it: ColorsView's background (blurSource 1) or
 * ColorsView1's photo (blurSource 2). The bar sets the radius; apply hands the blur back.
 */
public class SuitBlur extends AppCompatActivity {
    /**
     * The picture as it was when the screen opened; every blur starts from it.
     */
    public Bitmap source;
    /**
     * The latest preview result, which Apply hands back.
     */
    public Bitmap blurred;
    public ImageView preview;
    public SeekBar radiusBar;
    /**
     * True when the picture came from ColorsView1, fixed for the screen's lifetime.
     */
    public boolean forFrames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forFrames = AppState.blurSource == 2;
        // Reset right after reading, so the value applies to this one opening only.
        AppState.blurSource = 0;
        source = forFrames ? AppState.sourceBitmap : AppState.backgroundBitmap;
        // Apply before any bar change hands back the unchanged picture.
        blurred = source;

        preview = new ImageView(this);
        LinearLayout layout = column(preview, source);
        radiusBar = new SeekBar(this);
        // Progress 0 to 25 is passed to BitmapEffects.process as is.
        radiusBar.setMax(25);
        radiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Always blurs the original, so moving 10 to 5 yields the radius-5 result rather
                // than blurring twice.
                blurred = BitmapEffects.process(source, progress);
                preview.setImageBitmap(blurred);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(radiusBar);
        apply(this, layout, new Runnable() {
            @Override
            public void run() {
                // Writes back to the same source it read from, so the two screens' pictures never
                // cross.
                if (forFrames) {
                    AppState.sourceBitmap = blurred;
                    ColorsView1.backImage.setImageBitmap(blurred);
                } else {
                    AppState.backgroundBitmap = blurred;
                    ColorsView.backgroundImage.setImageBitmap(blurred);
                }
            }
        });
        setContentView(layout);
    }

    /** The column Adjust and this screen share: preview, showing picture, on top of the controls. */
    static LinearLayout column(ImageView preview, Bitmap picture) {
        LinearLayout layout = new LinearLayout(preview.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        preview.setImageBitmap(picture);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return layout;
    }

    /** Apply, last in the column: hands the result back (handBack), then closes the screen. */
    static void apply(final AppCompatActivity activity, LinearLayout layout, final Runnable handBack) {
        Button apply = new Button(activity);
        apply.setText("Apply");
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handBack.run();
                activity.finish();
            }
        });
        layout.addView(apply);
    }
}
