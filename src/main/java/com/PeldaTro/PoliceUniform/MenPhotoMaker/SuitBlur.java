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

/**
 * Blurs the picture of the screen that opened it: ColorsView's background (blurSource 1) or
 * ColorsView1's photo (blurSource 2). The bar sets the radius; apply hands the blur back.
 */
public class SuitBlur extends AppCompatActivity {
    public Bitmap source;
    public Bitmap blurred;
    public ImageView preview;
    public SeekBar radiusBar;
    public boolean forFrames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forFrames = AppState.blurSource == 2;
        AppState.blurSource = 0;
        source = forFrames ? AppState.sourceBitmap : AppState.backgroundBitmap;
        blurred = source;

        preview = new ImageView(this);
        LinearLayout layout = column(preview, source);
        radiusBar = new SeekBar(this);
        radiusBar.setMax(25);
        radiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blurred = blur(source, progress);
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

    /**
     * A box blur of the given radius, run along the rows and then the columns.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            pixels = pass(pixels, width, height, radius, 1, width);
            pixels = pass(pixels, width, height, radius, width, 1);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Averages each pixel with its neighbours along one direction, with a running sum over the
    // window: step is the distance between neighbours, lineStep the distance between lines.
    private static int[] pass(int[] in, int width, int height, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        int length = step == 1 ? width : height;
        int lines = step == 1 ? height : width;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long[] sum = new long[4];
            int count = 0;
            for (int k = 0; k <= Math.min(length - 1, radius); k++) {
                add(sum, in[start + k * step], 1);
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16
                        | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
                if (i + radius + 1 < length) {
                    add(sum, in[start + (i + radius + 1) * step], 1);
                    count++;
                }
                if (i - radius >= 0) {
                    add(sum, in[start + (i - radius) * step], -1);
                    count--;
                }
            }
        }
        return out;
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
