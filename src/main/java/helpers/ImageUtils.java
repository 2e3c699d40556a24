/*
 * Static bitmap helpers for the eraser screen, with one shared slot, cachedId and cached, that
 * preloadResource fills and decodeResource reads. The slot holds a single full-size resource, and
 * preloading another replaces it.
 */
package helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;

/**
 * Bitmap helpers of the eraser screen (StickerEraseActivity).
 */
public final class ImageUtils {
    /** The last resource decoded whole, kept so the next decode of it skips the file. */
    private static int cachedId;
    private static Bitmap cached;

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 8 dp at density 2.75 gives 22.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // A zero or negative size is raised to 1 so the scale call always gets a valid size.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** The original's pixels, kept where the erased picture still has them (its alpha scaled up). */
    public static Bitmap mergeBitmaps(Bitmap original, Bitmap erased) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(resizeBitmap(erased, original.getWidth(), original.getHeight()), 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps each original pixel only as far as the pixel already drawn there is opaque,
        // so half-erased spots come out half transparent and the erased picture's colours are
        // discarded.
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }

    /** Decodes a drawable at about width x height (a power-of-two sample), scaled to that size. */
    public static Bitmap decodeResource(Context context, int resId, int width, int height) {
        Bitmap bitmap = resId == cachedId ? cached : null;
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            int sample = 1;
            // Doubles while a further halving still covers the target: 2000x1500 asked for at
            // 400x300 ends at sample 4, a 500x375 decode then scaled to 400x300.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // This decode is not stored; only preloadResource fills the slot.
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        }
        return bitmap == null ? null : resizeBitmap(bitmap, width, height);
    }

    /** Keeps the resource decoded, so that showing it again needs no decode. */
    public static void preloadResource(Context context, int resId) {
        if (resId != cachedId) {
            cached = BitmapFactory.decodeResource(context.getResources(), resId);
            cachedId = resId;
        }
    }
}
