// Stand-in for the sticker library's align icon event (h3.a_2) under its obfuscated name: lifting
// the finger on the icon centres the selected sticker left to right.
package f9;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class c_2 implements h3.a_2 {
    @Override
    public void c(PhotoEditorView view, MotionEvent event) {
        view.alignHorizontally();
    }
}
