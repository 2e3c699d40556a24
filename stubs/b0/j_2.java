// Stand-in for the sticker library's delete icon event under its obfuscated name: lifting the
// finger on the icon removes the selected sticker.
package b0;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class j_2 implements h3.a_2 {
    @Override
    public void c(PhotoEditorView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
