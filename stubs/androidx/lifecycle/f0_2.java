// Stand-in for the sticker library's flip icon event (it sits under this obfuscated name):
// lifting the finger on the icon mirrors the selected sticker left to right.
package androidx.lifecycle;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class f0_2 implements h3.a_2 {
    @Override
    public void c(PhotoEditorView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
