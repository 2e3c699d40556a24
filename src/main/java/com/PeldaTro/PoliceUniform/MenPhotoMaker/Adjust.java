/*
 * Activity that edits the brightness, contrast and saturation of a photo held in AppState and
 * shows the result live. adjustSource picks the photo (2 means AppState.sourceBitmap and
 * ColorsView1, anything else photoBitmap and ColorsView) and is reset to 0 once read. Every bar
 * change rebuilds one ColorMatrix from all three bars and redraws the untouched source through it
 * into a new bitmap. The Runnable passed to SuitBlur.apply writes the latest result back to
 * AppState and to the opener's backImage.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.AppState;

/**
 * Brightness, contrast and saturation of the photo of the screen that opened it: ColorsView
 * (adjustSource 1) or ColorsView1 (adjustSource 2). Apply hands the adjusted photo back.
 */
public class Adjust extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public Bitmap source;
    public Bitmap adjusted;
    public ImageView preview;
    public SeekBar brightnessBar;
    public SeekBar contrastBar;
    public SeekBar saturationBar;
    public boolean forFrames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forFrames = AppState.adjustSource == 2;
        // Reset, so a later opening without a fresh value falls back to photoBitmap.
        AppState.adjustSource = 0;
        source = forFrames ? AppState.sourceBitmap : AppState.photoBitmap;
        // Until a bar moves, adjusted is the source itself, so applying with no change hands back
        // the same bitmap.
        adjusted = source;

        preview = new ImageView(this);
        LinearLayout layout = SuitBlur.column(preview, source);
        brightnessBar = addBar(layout, "Brightness");
        contrastBar = addBar(layout, "Contrast");
        saturationBar = addBar(layout, "Saturation");
        SuitBlur.apply(this, layout, new Runnable() {
            @Override
            public void run() {
                if (forFrames) {
                    AppState.sourceBitmap = adjusted;
                    ColorsView1.backImage.setImageBitmap(adjusted);
                } else {
                    AppState.photoBitmap = adjusted;
                    ColorsView.backImage.setImageBitmap(adjusted);
                }
            }
        });
        setContentView(layout);
    }

    // Each bar runs 0..200 with 100 as "unchanged".
    private SeekBar addBar(LinearLayout layout, String name) {
        TextView label = new TextView(this);
        label.setText(name);
        layout.addView(label);
        SeekBar bar = new SeekBar(this);
        bar.setMax(200);
        bar.setProgress(100);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Brightness offset per channel: progress 100 adds 0, 200 adds +128 and 0 adds -128.
        float brightness = (brightnessBar.getProgress() - 100) * 1.28F;
        float contrast = contrastBar.getProgress() / 100F;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturationBar.getProgress() / 100F);
        // Contrast scales each channel about mid-grey 128, and 128*(1-c) keeps 128 fixed, e.g. c =
        // 1.5 gives offset -64 (plus brightness), and 128*1.5 - 64 = 128.
        float offset = 128F * (1 - contrast) + brightness;
        // postConcat applies contrast and brightness after the saturation step.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        // Always drawn from source, never from the last result, so changes don't compound; each
        // change allocates a fresh full-size bitmap.
        adjusted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(adjusted).drawBitmap(source, 0, 0, paint);
        preview.setImageBitmap(adjusted);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
