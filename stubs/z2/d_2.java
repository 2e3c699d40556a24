// Stand-in for the sticker library's zoom-and-rotate icon event under its obfuscated name:
// dragging the icon scales and turns the selected sticker about its centre.
package z2;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class d_2 implements h3.a_2 {
    @Override
    public void b(PhotoEditorView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }
}
