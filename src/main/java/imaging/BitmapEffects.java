/*
 * Implements the blur as separable running-sum box passes over an int ARGB array, alternating
 * across and down, with two buffers swapped between passes. Each channel is summed and divided on
 * its own, so alpha is blurred along with the colours. The input bitmap is only read; the result
 * is a new ARGB_8888 bitmap.
 */
package imaging;

import android.graphics.Bitmap;

/** Picture effects for the editor's tools: process(bitmap, radius) is a blurred copy. */
public class BitmapEffects {
    // A box blur of the given radius (in pixels, rounded) run three times across and down, which
    // comes close to a Gaussian blur.
    public static Bitmap process(Bitmap bitmap, float radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius below 0.5 would round to 0, so at least 1 is used; a radius of 2.4 gives a
        // 5-pixel window.
        int r = Math.max(1, Math.round(radius));
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            // Across: each row is a line, neighbouring pixels are 1 apart and rows are w apart.
            // The result lands in tmp, and the down pass writes it back into pixels, so after the
            // loop pixels holds the final picture.
            blur(pixels, tmp, w, h, r, 1, w);
            blur(tmp, pixels, h, w, r, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Blurs each of the lines (count of them, length long, step apart inside a line, lineStep
    // apart from each other) of src into dst.
    private static void blur(int[] src, int[] dst, int length, int count, int r, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            int window = 2 * r + 1;
            for (int i = -r; i <= r; i++) {
                int c = src[base + clamp(i, length) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates, so a window summing to 764 over 3 pixels gives 254.
                dst[base + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((g / window) << 8) | (b / window);
                // The sum slides one step: the pixel at i-r drops out and the one at i+r+1 comes
                // in, ready for i+1. Clamped indices repeat the end pixels at the borders instead
                // of reading outside the line.
                int out = src[base + clamp(i - r, length) * step];
                int in = src[base + clamp(i + r + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }
}
