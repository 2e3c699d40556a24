// Stand-in for the sticker library's icon event interface under its obfuscated name: what a
// sticker icon does when touched: a() on down, b() on move, c() on up (each does nothing unless an
// icon's event says otherwise).
package h3;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public interface a_2 {
    default void a(PhotoEditorView view, MotionEvent event) {
    }

    default void b(PhotoEditorView view, MotionEvent event) {
    }

    default void c(PhotoEditorView view, MotionEvent event) {
    }
}
