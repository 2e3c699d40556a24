/*
 * Custom view that edits its own mutable ARGB copy of the picture in bitmap coordinates. It shows
 * the copy fitted and centred through toView, and toBitmap maps touches back. Each touch down
 * snapshots the bitmap for undo (at most 10 kept) and clears redo, and the activity's undo and
 * redo buttons follow the list sizes. Brush modes repaint the whole stroke path on every event,
 * the lasso cuts on lift, and auto erase flood-fills a pixel array on a worker thread and writes
 * it back on the UI thread. getFinalBitmap returns an immutable copy of the result.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The eraser's canvas: shows the picture fitted to the view and edits it by touch. Modes: 0 none
 * (zoom), 1 erase with the brush, 2 auto (erases the touched colour and the like colours joined to
 * it), 3 extract (a lasso: the outside or, with the inside cut, the inside is erased), 4 restore
 * with the brush. Touches work {@code offset} px above the finger.
 */
public class EraserView extends View {
    public ProgressDialog loadingDialog;
    private final StickerEraseActivity activity;
    private final Bitmap bitmap;
    /**
     * Snapshots taken before each edit, oldest first, trimmed to 10 in remember.
     */
    private final ArrayList<Bitmap> undoList = new ArrayList<>();
    private final ArrayList<Bitmap> redoList = new ArrayList<>();
    /**
     * Bitmap-to-view fit transform, rebuilt in onSizeChanged; toBitmap is its inverse, used for
     * touches.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final Path path = new Path();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = 1;
    private boolean drawingEnabled = true;
    private boolean insideCut;
    /**
     * Added to the touch's y before mapping and to the outline circle, so edits and the outline
     * sit offset px lower on screen than the finger (higher if negative).
     */
    private int offset;
    /**
     * Brush diameter in view pixels; converted to bitmap pixels when stroking.
     */
    private int brushSize = 45;
    /**
     * Per-channel colour tolerance for auto erase; the sum of the three channel differences is
     * compared with three times this value.
     */
    private int threshold = 30;
    /**
     * Last finger position in view coordinates for the outline circle; -1 after lift hides it.
     */
    private float touchX = -1;
    private float touchY = -1;

    public EraserView(StickerEraseActivity activity, Bitmap picture) {
        super(activity);
        this.activity = activity;
        // Edits go to a mutable ARGB_8888 copy, so pixels can be cleared to transparency while the
        // passed picture stays as it was.
        bitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.RED);
        outline.setStrokeWidth(3);
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public void setInsideCut(boolean insideCut) {
        this.insideCut = insideCut;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setBrushSize(int size) {
        brushSize = size;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getFinalBitmap() {
        // An immutable copy, so later edits in this view don't change what the caller got.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void undo() {
        step(undoList, redoList);
    }

    public void redo() {
        step(redoList, undoList);
    }

    /**
     * Pushes the current bitmap onto the other list, then overwrites the bitmap with the last
     * snapshot from this one. SRC mode copies transparent pixels as they are instead of blending
     * over them.
     */
    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        new Canvas(bitmap).drawBitmap(from.remove(from.size() - 1), 0, 0, copyPaint());
        updateButtons();
        invalidate();
    }

    private static Paint copyPaint() {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        return paint;
    }

    private void remember() {
        // Snapshot before the edit; past 10 entries the oldest goes, so at most 10 undo steps
        // exist, and any new edit empties redo.
        undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        if (undoList.size() > 10) {
            undoList.remove(0);
        }
        redoList.clear();
        updateButtons();
    }

    private void updateButtons() {
        activity.showImageView(activity.undoButton, R.drawable.eraser_undo, !undoList.isEmpty());
        activity.showImageView(activity.redoButton, R.drawable.eraser_redo, !redoList.isEmpty());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fit-inside scale and centring: a 1000x500 bitmap in a 500x500 view gets scale 0.5 and a
        // y offset of (500 - 250)/2 = 125.
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        toView.setScale(scale, scale);
        toView.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        toView.invert(toBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, toView, null);
        // The outline circle is drawn only for the brush modes while a finger is down; the lasso
        // mode shows its path mapped from bitmap into view coordinates.
        if (touchX >= 0 && (mode == 1 || mode == 4)) {
            canvas.drawCircle(touchX, touchY + offset, brushSize / 2.0F, outline);
        } else if (mode == 3) {
            Path shown = new Path();
            path.transform(toView, shown);
            canvas.drawPath(shown, outline);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or in mode 0 leaves the touch to other handlers.
        if (!drawingEnabled || mode == 0) {
            return false;
        }
        // The offset is added in view pixels, before mapping into bitmap coordinates.
        float[] point = {event.getX(), event.getY() + offset};
        toBitmap.mapPoints(point);
        int action = event.getActionMasked();
        touchX = action == MotionEvent.ACTION_UP ? -1 : event.getX();
        touchY = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            // Every down snapshots first, including auto erase and lasso, so each gesture is one
            // undo step.
            remember();
            path.reset();
            path.moveTo(point[0], point[1]);
            if (mode == 2) {
                autoErase((int) point[0], (int) point[1]);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            path.lineTo(point[0], point[1]);
        }
        if (mode == 1 || mode == 4) {
            // The stroke so far, drawn again each move: clearing or painting the same pixels twice
            // changes nothing.
            brush.setStrokeWidth(brushSize / toView.mapRadius(1));
            // The stroke width above was divided by the view scale, so the brush covers brushSize
            // view pixels: at scale 0.5, 45 becomes 90 bitmap pixels. CLEAR erases; SRC with the
            // activity's shader paints the pixels back.
            brush.setXfermode(new PorterDuffXfermode(mode == 1 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
            brush.setShader(mode == 4 ? StickerEraseActivity.shader : null);
            Path stroke = new Path(path);
            // The tiny extra segment makes a single tap, a path of one point, still draw a round
            // dot.
            stroke.lineTo(point[0] + 0.1F, point[1]);
            new Canvas(bitmap).drawPath(stroke, brush);
        } else if (mode == 3 && action == MotionEvent.ACTION_UP) {
            path.close();
            // WINDING clears the inside of the closed lasso, and INVERSE_WINDING clears everything
            // outside it.
            path.setFillType(insideCut ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
            Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);
            cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            new Canvas(bitmap).drawPath(path, cut);
            path.reset();
        }
        invalidate();
        return true;
    }

    /**
     * Clears the touched pixel and every pixel joined to it whose colour lies within threshold, on a
     * worker thread behind loadingDialog.
     */
    private void autoErase(int x, int y) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        // A tap outside the picture, in the margin around it, does nothing.
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        // The pixels are copied out so the worker only changes this array; the bitmap is written
        // only by the posted runnable, on the UI thread.
        final int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        final int start = y * w + x;
        loadingDialog = ProgressDialog.show(activity, "", activity.getString(R.string.processing), true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                fill(pixels, w, h, start);
                post(new Runnable() {
                    @Override
                    public void run() {
                        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                        invalidate();
                        loadingDialog.dismiss();
                    }
                });
            }
        }).start();
    }

    private void fill(int[] pixels, int w, int h, int start) {
        // The touched pixel is the colour reference. A transparent seed stops at once, and the
        // unchanged pixels are still written back.
        int seed = pixels[start];
        if (Color.alpha(seed) == 0) {
            return;
        }
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(start);
        // A pixel is marked when queued, so each enters the queue at most once, even if it is
        // rejected later.
        seen[start] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = pixels[i];
            // Breadth-first fill over 4 neighbours. A pixel is cleared when it is not transparent
            // and its summed red, green and blue difference from the seed is at most threshold*3:
            // with threshold 30, differences of 40, 30 and 10 (sum 80) pass, while 50, 30 and 20
            // (sum 100) do not.
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(seed)) + Math.abs(Color.green(c)
                    - Color.green(seed)) + Math.abs(Color.blue(c) - Color.blue(seed)) > threshold * 3) {
                continue;
            }
            pixels[i] = 0;
            int px = i % w;
            // Left and right neighbours are dropped at the row edges so the fill doesn't wrap into
            // the next row; up and down are bounds-checked below.
            int[] next = {px > 0 ? i - 1 : -1, px < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int n : next) {
                if (n >= 0 && n < w * h && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
    }
}
