// Replacement for simplecropview's CropImageView (not served): an ImageView showing the whole
// picture with a crop frame over it. The frame follows the crop mode (CropMode, free or a fixed
// ratio), can be moved by dragging inside it and resized by dragging a corner; rotateImage turns
// the picture by its RotateDegrees; getCroppedBitmap() cuts the frame's pixels out of the picture.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode {
        /**
         * The library also has modes such as FIT_IMAGE, CUSTOM and CIRCLE, which are absent here,
         * so only these six frames can be asked for.
         */
        FREE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap image;
    private CropMode cropMode = CropMode.FREE;
    // The crop frame in the picture's own pixels.
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float lastX;
    private float lastY;
    private int dragCorner = -1;
    private boolean dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        super.setImageBitmap(bitmap);
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void rotateImage(RotateDegrees rotation) {
        if (image == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (image == null) {
            return null;
        }
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.max(1, Math.min(image.getWidth(), Math.round(frame.right)) - left);
        int height = Math.max(1, Math.min(image.getHeight(), Math.round(frame.bottom)) - top);
        return Bitmap.createBitmap(image, left, top, width, height);
    }

    private void resetFrame() {
        if (image == null) {
            return;
        }
        float w = image.getWidth();
        float h = image.getHeight();
        if (cropMode.ratioX == 0) {
            frame.set(0, 0, w, h);
        } else {
            float fw = Math.min(w, h * cropMode.ratioX / cropMode.ratioY);
            float fh = fw * cropMode.ratioY / cropMode.ratioX;
            frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        }
        invalidate();
    }

    // Picture pixels per view pixel, and where the fitted picture starts in the view.
    private float scale() {
        return Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
    }

    private RectF frameOnView() {
        float s = scale();
        float dx = (getWidth() - image.getWidth() * s) / 2;
        float dy = (getHeight() - image.getHeight() * s) / 2;
        return new RectF(dx + frame.left * s, dy + frame.top * s, dx + frame.right * s, dy + frame.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null || getWidth() == 0) {
            return;
        }
        // Only the shade and the frame outline are drawn; the library also draws corner handles
        // and guide lines, which this view never shows.
        RectF r = frameOnView();
        canvas.drawRect(0, 0, getWidth(), r.top, shadePaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, shadePaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shadePaint);
        canvas.drawRect(r, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || getWidth() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = frameOnView();
                float grab = 24 * getResources().getDisplayMetrics().density;
                float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
                dragCorner = -1;
                for (int c = 0; c < 4; c++) {
                    if (Math.abs(x - corners[c][0]) < grab && Math.abs(y - corners[c][1]) < grab) {
                        dragCorner = c;
                    }
                }
                dragging = dragCorner >= 0 || r.contains(x, y);
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float s = scale();
                    drag((x - lastX) / s, (y - lastY) / s);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    private void drag(float dx, float dy) {
        float w = image.getWidth();
        float h = image.getHeight();
        if (dragCorner < 0) {
            dx = Math.max(-frame.left, Math.min(w - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(h - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        float min = Math.min(w, h) / 10;
        boolean left = dragCorner == 0 || dragCorner == 2;
        boolean top = dragCorner < 2;
        float newW = Math.max(min, frame.width() + (left ? -dx : dx));
        float newH = Math.max(min, frame.height() + (top ? -dy : dy));
        if (cropMode.ratioX != 0) {
            newH = newW * cropMode.ratioY / cropMode.ratioX;
        }
        float l = left ? frame.right - newW : frame.left;
        float t = top ? frame.bottom - newH : frame.top;
        if (l >= 0 && t >= 0 && l + newW <= w && t + newH <= h) {
            frame.set(l, t, l + newW, t + newH);
        }
    }
}
