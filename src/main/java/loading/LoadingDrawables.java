/*
 * create maps every style to one RingsDrawable, with three rings for MULTIPLE_PULSE_RING and one
 * ring for any other number. The drawable drives itself: its ValueAnimator loops from 0 to 1 every
 * 1200 ms, each update calls invalidateSelf, and draw reads the current value to size and fade the
 * rings. Nothing moves until start is called, and stop ends the animator.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * The loading animations of the crop screen's spinner, by style number (1 to 15); the screen asks
 * for MULTIPLE_PULSE_RING, rings that spread out from the middle and fade.
 */
public final class LoadingDrawables {
    public static final int MULTIPLE_PULSE_RING = 15;

    public static Drawable create(int style) {
        return new RingsDrawable(style == MULTIPLE_PULSE_RING ? 3 : 1);
    }

    static final class RingsDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        private final int rings;

        RingsDrawable(int rings) {
            this.rings = rings;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xffffffff);
            animator.setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(this);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Rings grow from the centre out to half the shorter side, and the stroke is a tenth
            // of that.
            float max = Math.min(b.width(), b.height()) / 2f;
            paint.setStrokeWidth(max / 10);
            for (int i = 0; i < rings; i++) {
                // Each ring runs i/rings of a cycle ahead and wraps with % 1. With three rings at
                // value 0.8 their phases are 0.8, 0.13 and 0.47. A ring fades as it grows, then
                // starts again small and opaque.
                float t = ((Float) animator.getAnimatedValue() + (float) i / rings) % 1f;
                paint.setAlpha((int) (255 * (1 - t)));
                canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), max * t, paint);
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            invalidateSelf();
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public void stop() {
            animator.end();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
