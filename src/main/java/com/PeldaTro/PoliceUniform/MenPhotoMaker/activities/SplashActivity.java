/*
 * Greys every pixel whose hue is far from a kept colour or whose saturation is low, and leaves the
 * rest. A tap maps the touch point back to the photo's pixel, takes its colour and renders again.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import shared.SharedBitmap;

/**
 * Tool 3: a colour splash. The photo turns grey but for the colours near the picked one (the
 * middle of the photo until a tap on the picture picks another); the bar widens the hues kept.
 */
public class SplashActivity extends ToolActivity implements View.OnTouchListener {
    public int splashColor;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set imageView, so the listener can be attached here.
        imageView.setOnTouchListener(this);
    }

    @Override
    protected Bitmap input() {
        Bitmap bitmap = SharedBitmap.bitmap;
        if (bitmap != null) {
            // Picked in input(), which ToolActivity.onCreate calls before its first render, so the
            // centre colour is ready in time.
            splashColor = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        return bitmap;
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        float[] keep = new float[3];
        float[] hsv = new float[3];
        Color.colorToHSV(splashColor, keep);
        // The hue tolerance is 5 degrees at level 0 and 65 at level 100.
        float tolerance = 5 + level * 0.6F;
        int[] p = pixels(photo);
        for (int i = 0; i < p.length; i++) {
            Color.colorToHSV(p[i], hsv);
            float d = Math.abs(hsv[0] - keep[0]);
            // Hue distance wraps around: 350 against 10 gives d 340, taken as 20. Saturation under
            // 0.2 greys a pixel whatever its hue.
            if (Math.min(d, 360 - d) > tolerance || hsv[1] < 0.2F) {
                // Brightness weighted 30/59/11 per cent, the same grey for all three channels.
                int grey = (Color.red(p[i]) * 30 + Color.green(p[i]) * 59 + Color.blue(p[i]) * 11) / 100;
                p[i] = Color.argb(Color.alpha(p[i]), grey, grey, grey);
            }
        }
        return bitmap(p, photo.getWidth(), photo.getHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Matrix inverse = new Matrix();
            // The inverse image matrix takes view coordinates, less padding, back to bitmap
            // coordinates. result has the photo's size, so these coordinates index the photo.
            imageView.getImageMatrix().invert(inverse);
            float[] point = {event.getX() - imageView.getPaddingLeft(), event.getY() - imageView.getPaddingTop()};
            inverse.mapPoints(point);
            int x = (int) point[0];
            int y = (int) point[1];
            // Points outside the photo are ignored.
            if (x >= 0 && y >= 0 && x < photo.getWidth() && y < photo.getHeight()) {
                splashColor = photo.getPixel(x, y);
                render();
            }
        }
        // Returns true so the view keeps sending the gesture through to ACTION_UP.
        return true;
    }
}
