/*
 * Keeps the sticker's position, size and turn in one Matrix from bitmap coordinates to view
 * coordinates; drawing, the frame, the delete corner and the hit tests all map through it. Touch
 * events build the matrix up step by step. A one-finger move posts translations, and two fingers
 * post a scale and a rotation about the sticker's current centre. The listener hears of three
 * gestures: a tap on the delete corner, a touch that starts on the sticker, and a release without
 * movement.
 */
package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the canvas: drag moves it, two fingers scale and turn it. In edit mode it
 * shows a frame with a delete corner (top left). While {@link #locked} is set, every sticker
 * ignores touches.
 */
public class StickerView extends View {
    /**
     * Static, so it applies to every sticker at once.
     */
    public static boolean locked;
    /**
     * Starts as the identity and is reset for every new bitmap, so a new picture loses the earlier
     * move, scale and turn.
     */
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public OperationListener operationListener;
    public boolean inEdit;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private float lastX;
    private float lastY;
    /**
     * Finger distance and angle at the last two-finger event, the baseline for the next move's
     * ratio and difference.
     */
    private float lastSpan;
    private float lastAngle;
    /**
     * Set by any move, so a release counts as a tap only when no ACTION_MOVE came after the down.
     */
    private boolean moved;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        // The delete corner's touch radius equals its drawn radius of 12 dp.
        cornerRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Shows the bitmap at its own size, centred once the view is laid out.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix.reset();
        // Before layout the width is 0, so centring waits for onSizeChanged.
        if (getWidth() > 0) {
            centre();
        }
        invalidate();
    }

    private void centre() {
        matrix.reset();
        // Example: a 200x100 bitmap in a 1080x1500 view is shifted to (440, 700).
        matrix.postTranslate((getWidth() - contentWidth()) / 2f, (getHeight() - contentHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout centres the sticker; later size changes keep the user's placement.
        if (oldw == 0 && oldh == 0) {
            centre();
        }
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public float contentWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public float contentHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /**
     * The sticker's corners on screen: left, top, right, bottom of its unturned box.
     */
    public RectF bounds() {
        RectF rect = new RectF(0, 0, contentWidth(), contentHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private float[] corner() {
        float[] point = {0, 0};
        matrix.mapPoints(point);
        return point;
    }

    private boolean inside(float x, float y) {
        // Maps the touch back into bitmap coordinates, so the test follows scale and turn. A point
        // near a corner of the axis-aligned bounds but outside the turned box fails.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= contentWidth() && point[1] <= contentHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        drawContent(canvas);
        if (inEdit) {
            // Corners in the order top-left, top-right, bottom-right, bottom-left; the loop joins
            // each to the next, and % 8 joins the last back to the first.
            float[] box = {0, 0, contentWidth(), 0, contentWidth(), contentHeight(), 0, contentHeight()};
            matrix.mapPoints(box);
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(box[i], box[i + 1], box[(i + 2) % 8], box[(i + 3) % 8], framePaint);
            }
            // The delete dot sits on the mapped top-left corner, so it moves and turns with the
            // sticker.
            canvas.drawCircle(box[0], box[1], cornerRadius, deletePaint);
        }
    }

    /**
     * Draws what a subclass puts on top of the bitmap, in the sticker's own coordinates.
     */
    protected void drawContent(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch reach the views underneath.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] corner = corner();
                // The delete corner is checked first and only in edit mode. A touch there deletes
                // instead of dragging, even where it falls just outside the sticker.
                if (inEdit && Math.hypot(x - corner[0], y - corner[1]) <= cornerRadius) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (!inside(x, y)) {
                    // Returning false here drops the whole gesture for this sticker, so an
                    // overlapping view below can take it.
                    return false;
                }
                lastX = x;
                lastY = y;
                moved = false;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The baseline is set only when exactly two fingers are down; a third finger does
                // not reset it.
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    float[] centre = {contentWidth() / 2, contentHeight() / 2};
                    matrix.mapPoints(centre);
                    // A lastSpan of 0 would divide by zero, so scaling waits for a real baseline
                    // while the rotation still applies. Fingers moving from 100 to 150 px apart
                    // scale the sticker by 1.5 about its centre.
                    if (lastSpan > 0) {
                        matrix.postScale(span / lastSpan, span / lastSpan, centre[0], centre[1]);
                    }
                    matrix.postRotate(angle - lastAngle, centre[0], centre[1]);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap without movement asks the listener to bring this sticker to the top.
                if (!moved && operationListener != null) {
                    operationListener.onTop(this);
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // The angle of the line from the second finger to the first; its change between events is
        // the turn, so a quarter turn of the pair adds 90 degrees.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
