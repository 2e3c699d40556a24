/*
 * A base screen that loads a photo, waits for the eraser's cut-out if the tool needs one, and
 * redraws effect(photo, level) whenever the bar moves. Subclasses supply input() and effect(), and
 * openFrom() when they need the cut-out. The flow and the pixel helpers are shared. Each picture
 * is computed again from the untouched photo.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerEraseActivity;

import shared.SharedBitmap;

/**
 * The screen tools that PhotoEditorActivity starts with request 900: each shows the photo with the
 * effect its name says, worked out on the pixels at the level of its bar. A tool that works around
 * the person first opens StickerEraseActivity with its "openFrom" and gets the cut-out back in its
 * static field. Save hands the picture to the editor through SharedBitmap.bitmap and "MESSAGE" =
 * "done"; close hands nothing.
 */
public abstract class ToolActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Request code for the eraser; onActivityResult reacts to this code alone.
     */
    public static final int REQUEST_CUTOUT = 901;
    /**
     * The input, kept unchanged; every render starts from it, so levels never pile up.
     */
    public Bitmap photo;
    /**
     * The last rendered picture. It is null until the first render, and both onProgressChanged and
     * save check for that.
     */
    public Bitmap result;
    public ImageView imageView;
    public SeekBar levelBar;

    /** The photo the editor handed over. */
    protected abstract Bitmap input();

    /** The photo with the effect at level 0-100. */
    protected abstract Bitmap effect(Bitmap photo, int level);

    /** The eraser's "openFrom" for tools that need the cut-out, else null. */
    protected String openFrom() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool);
        ((TextView) findViewById(R.id.tool_title)).setText(getClass().getSimpleName().replace("Activity", ""));
        imageView = findViewById(R.id.tool_image);
        levelBar = findViewById(R.id.tool_level);
        levelBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.tool_save).setOnClickListener(this);
        findViewById(R.id.tool_close).setOnClickListener(this);
        photo = input();
        // With no photo handed over, the screen closes at once.
        if (photo == null) {
            finish();
        } else if (openFrom() != null) {
            Intent intent = new Intent(this, StickerEraseActivity.class);
            intent.putExtra("openFrom", openFrom());
            // Rendering waits for the eraser, since these tools read the cut-out field it fills.
            startActivityForResult(intent, REQUEST_CUTOUT);
        } else {
            render();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CUTOUT) {
            if (resultCode == RESULT_OK) {
                render();
            } else {
                finish();
            }
        }
    }

    public void render() {
        result = effect(photo, levelBar.getProgress());
        imageView.setImageBitmap(result);
    }

    @Override
    public void onClick(View view) {
        // Save before any render, or the close button, goes straight to finish() with no result
        // set, so the caller gets RESULT_CANCELED.
        if (view.getId() == R.id.tool_save && result != null) {
            SharedBitmap.bitmap = result;
            Intent intent = new Intent();
            intent.putExtra("MESSAGE", "done");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skipped until the first render, so moving the bar while the eraser is open never calls
        // effect() without a cut-out.
        if (result != null) {
            render();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // ---------- Pixel helpers the tools share ----------

    public static int[] pixels(Bitmap bitmap) {
        // Row-major ARGB: pixel (x, y) is at y * w + x.
        int[] p = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(p, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return p;
    }

    public static Bitmap bitmap(int[] p, int w, int h) {
        // createBitmap from an array gives an immutable bitmap; the copy is mutable so a Canvas
        // can draw on it.
        return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A mutable copy of the picture at the cut-out's size. */
    public static Bitmap fit(Bitmap picture, Bitmap cutout) {
        // Scaled with filtering to the cut-out's size and copied as mutable, since callers draw on
        // the result.
        return Bitmap.createScaledBitmap(picture, cutout.getWidth(), cutout.getHeight(), true)
                .copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The background at the cut-out's size, with the cut-out drawn over it. */
    public static Bitmap over(Bitmap background, Bitmap cutout) {
        Bitmap out = fit(background, cutout);
        new Canvas(out).drawBitmap(cutout, 0, 0, null);
        return out;
    }
}
