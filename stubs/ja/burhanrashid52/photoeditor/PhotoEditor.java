// Stand-in for the photo-editor library's paint controller (PhotoEditor), over the editor's photo
// view `parentView`: it adds the brush view `brushDrawingView` (BrushDrawingView) on top of the
// photo, switches drawing on and off (setBrushDrawingMode), keeps the added views `addedViews` and
// the removed ones `redoViews` for paint undo and redo, clears the strokes (clearAllViews), and
// renders the photo with its strokes and stickers into a new picture of the photo's size
// (saveAsBitmap). `glSurfaceView` is the photo view's GL surface; `onPhotoEditorListener` the editor
// listener. Built by PhotoEditor.Builder.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.Sticker;

import java.util.ArrayList;

import org.wysaid.view.ImageGLSurfaceView;

public class PhotoEditor implements BrushViewChangeListener {
    public final ArrayList addedViews = new ArrayList();
    public final BrushDrawingView brushDrawingView;
    public final ImageGLSurfaceView glSurfaceView;
    public OnPhotoEditorListener onPhotoEditorListener;
    public final PhotoEditorView parentView;
    public final ArrayList redoViews = new ArrayList();

    public PhotoEditor(Builder builder) {
        parentView = builder.parentView;
        glSurfaceView = parentView.getGLSurfaceView();
        // This controller makes and adds its own brush view, whereas in the library the photo view
        // already holds one and the controller takes it from there.
        brushDrawingView = new BrushDrawingView(builder.context);
        brushDrawingView.brushViewChangeListener = this;
        parentView.addView(brushDrawingView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Clears every stroke and forgets the added and removed views.
    public void clearAllViews() {
        brushDrawingView.clearAll();
        for (Object view : addedViews) {
            if (!(view instanceof BrushDrawingView)) {
                parentView.removeView((View) view);
            }
        }
        addedViews.clear();
        redoViews.clear();
    }

    // A finished stroke: the brush view counts as added, and the last removed view is forgotten.
    @Override
    public void onViewAdd(BrushDrawingView brushDrawingView) {
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(brushDrawingView);
        if (onPhotoEditorListener != null) {
            // Only a log line is written; the library instead calls the listener's
            // onAddViewListener with the brush-drawing view type and the number of added views.
            Log.d("PhotoEditor", "onAddViewListener() called with: viewType = [BRUSH_DRAWING], numberOfAddedViews = ["
                    + addedViews.size() + "]");
        }
    }

    // Renders the photo, the strokes and the stickers as they show on the photo view into a picture
    // of the photo's own size and hands it to the callback.
    public void saveAsBitmap(OnSaveBitmap callback) {
        // Runs at once on the caller's thread and never reports a failure, while the library
        // renders in the background and can call onFailure.
        Bitmap photo = parentView.getCurrentBitmap();
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The photo fills the photo view: map view points onto the photo.
        int viewWidth = parentView.getWidth();
        int viewHeight = parentView.getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            canvas.scale((float) photo.getWidth() / viewWidth, (float) photo.getHeight() / viewHeight);
            canvas.save();
            canvas.translate(brushDrawingView.getLeft(), brushDrawingView.getTop());
            brushDrawingView.draw(canvas);
            canvas.restore();
            for (Object sticker : parentView.getStickers()) {
                canvas.save();
                canvas.concat(((Sticker) sticker).getMatrix());
                ((Sticker) sticker).draw(canvas);
                canvas.restore();
            }
        }
        callback.onBitmapReady(result);
    }

    // Switches brush drawing on or off.
    public void setBrushDrawingMode(boolean enabled) {
        brushDrawingView.setBrushDrawingMode(enabled);
    }

    // Builder over the context and the photo view.
    public static class Builder {
        public final Context context;
        public final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            parentView = photoEditorView;
        }
    }
}
