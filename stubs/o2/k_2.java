// Stand-in for the photo-editor library's paint controller under its obfuscated name, over the
// editor's photo view `e`: it adds the brush view `b` (o2.a_2) on top of the photo, switches drawing on
// and off (d), keeps the added views `a` and the removed ones `f` for paint undo and redo, clears the
// strokes (a), and renders the photo with its strokes and stickers into a new picture of the photo's
// size (c). `c` is the photo view's GL surface; `d` the editor listener. Built by k_2.a_2.
package o2;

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

public class k_2 implements b_2 {
    public final ArrayList a = new ArrayList();
    public final o2.a_2 b;
    public final eb.a_2 c;
    public h_2 d;
    public final PhotoEditorView e;
    public final ArrayList f = new ArrayList();

    public k_2(a_2 builder) {
        e = builder.b;
        c = e.getGLSurfaceView();
        b = new o2.a_2(builder.a);
        b.q = this;
        e.addView(b, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Clears every stroke and forgets the added and removed views.
    public void a() {
        b.clearAll();
        for (Object view : a) {
            if (!(view instanceof o2.a_2)) {
                e.removeView((View) view);
            }
        }
        a.clear();
        f.clear();
    }

    // A finished stroke: the brush view counts as added, and the last removed view is forgotten.
    @Override
    public void b(o2.a_2 brushDrawingView) {
        if (f.size() > 0) {
            f.remove(f.size() - 1);
        }
        a.add(brushDrawingView);
        if (d != null) {
            Log.d("PhotoEditor", "onAddViewListener() called with: viewType = [BRUSH_DRAWING"
                    + "], numberOfAddedViews = [" + a.size() + "]");
        }
    }

    // Renders the photo, the strokes and the stickers as they show on the photo view into a picture
    // of the photo's own size and hands it to the callback.
    public void c(OnSaveBitmap callback) {
        Bitmap photo = e.getCurrentBitmap();
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // The photo fills the photo view: map view points onto the photo.
        int viewWidth = e.getWidth();
        int viewHeight = e.getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            canvas.scale((float) photo.getWidth() / viewWidth, (float) photo.getHeight() / viewHeight);
            canvas.save();
            canvas.translate(b.getLeft(), b.getTop());
            b.draw(canvas);
            canvas.restore();
            for (Object sticker : e.getStickers()) {
                canvas.save();
                canvas.concat(((Sticker) sticker).getMatrix());
                ((Sticker) sticker).draw(canvas);
                canvas.restore();
            }
        }
        callback.onBitmapReady(result);
    }

    // Switches brush drawing on or off.
    public void d(boolean enabled) {
        b.setBrushDrawingMode(enabled);
    }

    // Builder over the context and the photo view.
    public static class a_2 {
        public final Context a;
        public final PhotoEditorView b;

        public a_2(Context context, PhotoEditorView photoEditorView) {
            a = context;
            b = photoEditorView;
        }
    }
}
