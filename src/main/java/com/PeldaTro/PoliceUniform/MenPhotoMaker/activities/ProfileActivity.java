/*
 * Draws a white square as wide as the photo's shorter side, with a blue disc in it. A smaller disc
 * is then painted from the photo through a shader, shifted so the photo's middle square lines up.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Tool 4: a profile picture: the middle square of the photo in a circle with a coloured ring on
 * white; the bar sets the ring's width.
 */
public class ProfileActivity extends ToolActivity {
    public static Bitmap inputBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        int size = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The ring width goes from 2% of the side at level 0 to 10% at level 100. At 1000 px and
        // level 50 it is 60, which leaves a photo disc of radius 420.
        float ring = size * (0.02F + level * 0.0008F);
        paint.setColor(Color.rgb(0, 90, 200));
        canvas.drawCircle(size / 2.0F, size / 2.0F, size * 0.48F, paint);
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts by half the extra length, so a 1200x1000 photo shows x 100 to 1100.
        matrix.setTranslate(-(photo.getWidth() - size) / 2.0F, -(photo.getHeight() - size) / 2.0F);
        shader.setLocalMatrix(matrix);
        // Once set, the shader paints the inner disc from the photo instead of the blue colour.
        paint.setShader(shader);
        canvas.drawCircle(size / 2.0F, size / 2.0F, size * 0.48F - ring, paint);
        return out;
    }
}
