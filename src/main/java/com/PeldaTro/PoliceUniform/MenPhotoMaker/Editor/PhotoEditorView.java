/*
 * Layout that stacks an ImageView and an ImageGLSurfaceView showing the same bitmap, then draws
 * Sticker objects over its children in dispatchDraw. setImageSource trims redo entries, appends to
 * historyBitmaps and shows the bitmap through setImageSourceUndoRedo, which also requests a new
 * measure so onMeasure can shrink the view to the bitmap's aspect. Touch handling works only while
 * stickerHandling is set. A down on a corner icon hands the gesture to that icon's iconEvent; a
 * down on a sticker selects it, and moves then drag it from the matrix saved at down. The selected
 * sticker gets a white frame with icons at its corners.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.wysaid.view.ImageGLSurfaceView;

import stickericons.BitmapStickerIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's photo: the picture (imageView) under the filter surface (imageGLSurfaceView, which
 * shows it with the live filter), with the stickers drawn on top. The view takes the picture's
 * aspect within the room it is given. Every picture set with setImageSource goes into
 * historyBitmaps; undo and redo show an entry again with setImageSourceUndoRedo.
 */
public class PhotoEditorView extends RelativeLayout {
    public final ImageView imageView;
    public final ImageGLSurfaceView imageGLSurfaceView;
    /**
     * Raw list of Bitmaps; historyIndex points at the last entry recorded, -1 while empty, and
     * entries after it are dropped by the next setImageSource.
     */
    public final ArrayList historyBitmaps = new ArrayList();
    public int historyIndex = -1;
    /**
     * The bitmap on screen, set by both setters; onMeasure sizes the view from it.
     */
    public Bitmap currentBitmap;

    // Stickers
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * Drawn and hit-tested only around the selected sticker; each icon's gravity 0..3 picks the
     * top-left, top-right, bottom-left or bottom-right corner of its mapped box.
     */
    public List<BitmapStickerIcon> icons = new ArrayList<>();
    /**
     * The selected sticker, or null; the frame, icons and drags all apply to it.
     */
    public Sticker handlingSticker;
    public boolean stickerHandling = true;
    /**
     * When set, drags are clamped so the sticker's centre stays inside the view.
     */
    public boolean constrained;
    public OnStickerOperationListener onStickerOperationListener;
    private BitmapStickerIcon currentIcon;
    /**
     * Finger position at down, plus its distance and angle from the sticker's centre: the base for
     * drags and for zoomAndRotateCurrentSticker.
     */
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    /**
     * The sticker's matrix at down; each move restarts from it, so moves are measured from the
     * down point and never pile up.
     */
    private final Matrix downMatrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerSelected(Sticker sticker);

        void onStickerEdit(Sticker sticker);

        void onStickerDeleted(Sticker sticker);
    }

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the ImageView, so it sits above it; both fill the view.
        imageGLSurfaceView = new ImageGLSurfaceView(context);
        addView(imageGLSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return imageGLSurfaceView;
    }

    /** Shows bitmap as the new photo and records it in the history (dropping any redo steps). */
    public void setImageSource(Bitmap bitmap) {
        // A null bitmap is not recorded but is still shown, which clears the photo.
        if (bitmap != null) {
            // Drops every entry after historyIndex: with 5 entries and index 2, entries 4 and 3
            // go, and the new bitmap becomes index 3.
            while (historyBitmaps.size() > historyIndex + 1) {
                historyBitmaps.remove(historyBitmaps.size() - 1);
            }
            historyBitmaps.add(bitmap);
            historyIndex = historyBitmaps.size() - 1;
        }
        setImageSourceUndoRedo(bitmap);
    }

    /** Shows bitmap as the photo without touching the history. */
    public void setImageSourceUndoRedo(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        imageGLSurfaceView.setImageSource(bitmap);
        // The new bitmap may have another aspect, so onMeasure has to run again.
        requestLayout();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setFilterEffect(String config) {
        imageGLSurfaceView.setFilterWithConfig(config);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Measure modes are ignored; a size of 0 (e.g. unspecified) leaves the specs untouched.
        if (currentBitmap != null && width > 0 && height > 0) {
            // Fits the bitmap inside the offered size, keeping its aspect: a 1000x500 bitmap in
            // 800x800 gets scale 0.8 and an exact 800x400.
            float scale = Math.min((float) width / currentBitmap.getWidth(), (float) height / currentBitmap.getHeight());
            // At least 1 px each way, so a very thin bitmap still gets a size.
            width = Math.max(1, Math.round(currentBitmap.getWidth() * scale));
            height = Math.max(1, Math.round(currentBitmap.getHeight() * scale));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---------- Stickers ----------

    public void setIcons(List<BitmapStickerIcon> newIcons) {
        icons = newIcons;
        invalidate();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setHandlingSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    /** Whether the selected sticker shows its frame and icons and answers touches. */
    public void updateStickerHandling(boolean enabled) {
        stickerHandling = enabled;
        invalidate();
    }

    /** Adds sticker in the middle of the view at half its size and selects it. */
    public void addSticker(Sticker sticker) {
        // Before the first layout the view's size is 0, so the sticker's own size stands in and
        // the sticker lands at half size, offset by a quarter of its size.
        float viewW = getWidth() > 0 ? getWidth() : sticker.getWidth();
        float viewH = getHeight() > 0 ? getHeight() : sticker.getHeight();
        // Half of the largest fit: a 400x200 sticker in a 1000x800 view gets min(2.5, 4)/2 = 1.25,
        // so it shows 500x250 at offset (250, 275).
        float scale = Math.min(viewW / sticker.getWidth(), viewH / sticker.getHeight()) / 2f;
        // Any earlier placement of this sticker is thrown away.
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((viewW - sticker.getWidth() * scale) / 2f, (viewH - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public void removeCurrentSticker() {
        Sticker removed = handlingSticker;
        // Acts only when the selected sticker is still in the list; the listener hears of it after
        // it is removed and deselected.
        if (removed != null && stickers.remove(removed)) {
            handlingSticker = null;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeleted(removed);
            }
            invalidate();
        }
    }

    public void flipCurrentSticker() {
        if (handlingSticker != null) {
            PointF center = handlingSticker.getMappedCenterPoint();
            // Mirrors about the sticker's current centre on screen, so it flips in place;
            // flippedHorizontally only records how many times it has flipped, odd or even.
            handlingSticker.matrix.postScale(-1f, 1f, center.x, center.y);
            handlingSticker.flippedHorizontally = !handlingSticker.flippedHorizontally;
            invalidate();
        }
    }

    public void editCurrentSticker() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerEdit(handlingSticker);
        }
    }

    /** Centres the selected sticker left to right. */
    public void alignHorizontally() {
        if (handlingSticker != null) {
            // Moves the sticker by the gap between the view's centre and its own; vertical
            // position is kept.
            handlingSticker.matrix.postTranslate(getWidth() / 2f - handlingSticker.getMappedCenterPoint().x, 0);
            invalidate();
        }
    }

    /** Scales and turns the selected sticker about its centre after the finger on a corner icon. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // Uses oldDistance, oldRotation and downMatrix captured at ACTION_DOWN, so it only gives
        // sense during a gesture that began on this view.
        if (handlingSticker == null) {
            return;
        }
        PointF center = handlingSticker.getMappedCenterPoint();
        float distance = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y);
        float rotation = (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
        // A down exactly on the centre leaves oldDistance 0, and the ratio would divide by zero,
        // so nothing changes then.
        if (oldDistance > 0) {
            handlingSticker.matrix.set(downMatrix);
            // A finger twice as far from the centre as at down doubles the size, and 90 extra
            // degrees of angle turn the sticker 90 degrees.
            handlingSticker.matrix.postScale(distance / oldDistance, distance / oldDistance, center.x, center.y);
            handlingSticker.matrix.postRotate(rotation - oldRotation, center.x, center.y);
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn in list order after the children, so later stickers cover earlier ones and all of
        // them cover the child views.
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (stickerHandling && handlingSticker != null) {
            // The box's four corners mapped into view coordinates, as x,y pairs: 0 top-left, 1
            // top-right, 2 bottom-left, 3 bottom-right; the lines join them into a frame that
            // follows rotation.
            float[] pts = {0, 0, handlingSticker.getWidth(), 0, 0, handlingSticker.getHeight(),
                    handlingSticker.getWidth(), handlingSticker.getHeight()};
            handlingSticker.matrix.mapPoints(pts);
            canvas.drawLine(pts[0], pts[1], pts[2], pts[3], borderPaint);
            canvas.drawLine(pts[0], pts[1], pts[4], pts[5], borderPaint);
            canvas.drawLine(pts[2], pts[3], pts[6], pts[7], borderPaint);
            canvas.drawLine(pts[4], pts[5], pts[6], pts[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                // Icon places are set here at draw time, so findIcon tests against the last frame
                // drawn.
                icon.x = pts[icon.gravity * 2];
                icon.y = pts[icon.gravity * 2 + 1];
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes a down from the children only when it hits an icon or a sticker, so other touches
        // still reach the child views.
        return stickerHandling && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!stickerHandling) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // An icon hit keeps the current selection; otherwise the topmost sticker under the
                // finger is selected, or null when none is there.
                currentIcon = findIcon(event);
                if (currentIcon == null) {
                    handlingSticker = findSticker(downX, downY);
                }
                // Returning false on empty space gives up the gesture, so no move or up follows
                // for it; the redraw removes the old frame.
                if (handlingSticker == null) {
                    invalidate();
                    return false;
                }
                PointF center = handlingSticker.getMappedCenterPoint();
                oldDistance = (float) Math.hypot(downX - center.x, downY - center.y);
                oldRotation = (float) Math.toDegrees(Math.atan2(downY - center.y, downX - center.x));
                downMatrix.set(handlingSticker.matrix);
                // An icon with an iconEvent receives the down instead of onStickerSelected being
                // called.
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                } else if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerSelected(handlingSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A gesture that began on an icon sends every move to that icon's iconEvent.
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (handlingSticker != null) {
                    // Drag from the down matrix by the total finger offset, e.g. down at (100,100)
                    // and now at (130,90) moves the sticker by (30,-10).
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        keepInside(handlingSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                }
                // The selection stays after the finger lifts; only the icon gesture ends.
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    // Moves the sticker back so that its centre stays on the view.
    private void keepInside(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        // Clamps the centre into 0..width and 0..height: a centre at (-20, 50) in a 300-wide view
        // is moved by (20, 0).
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.matrix.postTranslate(dx, dy);
    }

    private BitmapStickerIcon findIcon(MotionEvent event) {
        // Icons count only while a sticker is selected, since only then are they drawn.
        if (handlingSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            if (icon.contains(event.getX(), event.getY())) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        // Searches from the end, so the sticker drawn last, the one on top, wins overlaps.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
