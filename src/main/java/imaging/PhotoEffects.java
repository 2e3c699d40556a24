/*
 * desaturated draws through a saturation-0 colour matrix onto a fresh ARGB_8888 bitmap.
 * pencilSketch builds on it: it inverts the grey copy, blurs that negative and colour-dodges the
 * grey picture with it, all on int pixel arrays. Every method returns a new bitmap and only reads
 * its input.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The editor's picture effects: desaturated(bitmap) a grey copy, pencilSketch(bitmap) a pencil
 * sketch, blur(bitmap, radius) a blur of the given radius (the box blur of BitmapEffects),
 * copy(bitmap) a copy; all work on the bitmap's pixels.
 */
public class PhotoEffects {
    public static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static Bitmap desaturated(Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public static Bitmap blur(Bitmap bitmap, float radius) {
        return BitmapEffects.process(bitmap, radius);
    }

    public static Bitmap pencilSketch(Bitmap bitmap) {
        Bitmap grey = desaturated(bitmap);
        int w = grey.getWidth();
        int h = grey.getHeight();
        int[] base = new int[w * h];
        grey.getPixels(base, 0, w, 0, 0, w, h);
        int[] inverted = new int[w * h];
        for (int p = 0; p < base.length; p++) {
            // Only the RGB bits are flipped and alpha is kept, so a grey of 200 becomes 55.
            inverted[p] = (base[p] & 0xff000000) | (~base[p] & 0x00ffffff);
        }
        Bitmap invertedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        invertedBitmap.setPixels(inverted, 0, w, 0, 0, w, h);
        int[] blurred = new int[w * h];
        // The blur radius grows with the picture: a 1200x900 picture gives 900/60 = 15, and small
        // pictures never go below 2.
        blur(invertedBitmap, Math.max(2, Math.min(w, h) / 60f)).getPixels(blurred, 0, w, 0, 0, w, h);
        // Colour dodge of the grey picture with its blurred negative leaves the edges as strokes.
        for (int p = 0; p < base.length; p++) {
            // Grey pixels have equal channels, so the blue byte stands for all three.
            int g = base[p] & 0xff;
            int b = blurred[p] & 0xff;
            // v = g*255/(255-b), capped at 255, with b = 255 taken as white so there is no
            // division by zero. Example: g = 100 and b = 150 give 100*255/105 = 242. In flat areas
            // the blurred negative is close to 255-g, so v is close to 255 and only the edges stay
            // dark.
            int v = b == 255 ? 255 : Math.min(255, g * 255 / (255 - b));
            base[p] = (base[p] & 0xff000000) | (v << 16) | (v << 8) | v;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(base, 0, w, 0, 0, w, h);
        return out;
    }
}
