// Stand-in for the photo-editor library's brush drawing view (BrushDrawingView): a transparent view
// over the photo that turns touch strokes into paths. Draw mode 1 paints with the brush colour and
// size, 2 erases earlier strokes with the eraser size, 3 draws a neon stroke (a blurred glow in the
// brush colour under a white core). `drawnPaths` holds the drawn paths in order, `undoStrokes` the
// finished strokes (each a list of its paths) for undo, `redoStrokes` the undone strokes for redo;
// `brushViewChangeListener` hears of each finished stroke.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class BrushDrawingView extends View {
    /**
     * These stacks are public and the view has no undo() or redo() of its own, unlike the
     * library's view, which pops and pushes its own paths; callers must move strokes between the
     * stacks and call invalidate() themselves.
     */
    public final Stack<List<LinePath>> undoStrokes = new Stack<>();
    public final Stack<LinePath> drawnPaths = new Stack<>();
    public final Stack<List<LinePath>> redoStrokes = new Stack<>();
    public BrushViewChangeListener brushViewChangeListener;

    private int drawMode = 1;
    private float brushSize = 25.0f;
    private float eraserSize = 50.0f;
    private int brushColor = Color.RED;
    private boolean drawingEnabled;
    private List<LinePath> currentStroke;
    private float lastX;
    private float lastY;

    public BrushDrawingView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setVisibility(GONE);
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    public void setBrushDrawingMode(boolean enabled) {
        drawingEnabled = enabled;
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void clearAll() {
        drawnPaths.clear();
        undoStrokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are drawn on a layer of their own, so the eraser clears strokes and not the photo.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (LinePath linePath : drawnPaths) {
            canvas.drawPath(linePath.path, linePath.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new ArrayList<>();
                if (drawMode == 2) {
                    Paint eraser = strokePaint(Color.BLACK, eraserSize);
                    eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    currentStroke.add(new LinePath(new Path(), eraser));
                } else if (drawMode == 3) {
                    Paint glow = strokePaint(brushColor, brushSize);
                    glow.setMaskFilter(new BlurMaskFilter(brushSize / 2 + 1, BlurMaskFilter.Blur.SOLID));
                    currentStroke.add(new LinePath(new Path(), glow));
                    currentStroke.add(new LinePath(new Path(), strokePaint(Color.WHITE, brushSize / 3 + 1)));
                } else {
                    currentStroke.add(new LinePath(new Path(), strokePaint(brushColor, brushSize)));
                }
                for (LinePath linePath : currentStroke) {
                    linePath.path.moveTo(touchX, touchY);
                    // A tap leaves a dot.
                    linePath.path.lineTo(touchX + 0.1f, touchY);
                    drawnPaths.push(linePath);
                }
                lastX = touchX;
                lastY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke == null) {
                    return false;
                }
                for (LinePath linePath : currentStroke) {
                    linePath.path.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
                }
                lastX = touchX;
                lastY = touchY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke == null) {
                    return false;
                }
                for (LinePath linePath : currentStroke) {
                    linePath.path.lineTo(touchX, touchY);
                }
                undoStrokes.push(currentStroke);
                redoStrokes.clear();
                currentStroke = null;
                if (brushViewChangeListener != null) {
                    // Only onViewAdd is ever called; the library's view also tells its listener
                    // when drawing starts and stops.
                    brushViewChangeListener.onViewAdd(this);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private static Paint strokePaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    // One drawn path with the paint it was drawn with.
    public static class LinePath {
        public final Path path;
        public final Paint paint;

        public LinePath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }
}
