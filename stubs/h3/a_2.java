// Stand-in for the sticker library's icon event interface under its obfuscated name: what a
// sticker icon does when touched: a() on down, b() on move, c() on up.
package h3;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public interface a_2 {
    void a(PhotoEditorView view, MotionEvent event);

    void b(PhotoEditorView view, MotionEvent event);

    void c(PhotoEditorView view, MotionEvent event);
}
