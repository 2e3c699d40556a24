// Stand-in for the sticker library's edit icon event under its obfuscated name: lifting the
// finger on the icon hands the selected sticker to the view's operation listener for editing.
package e;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class b_2 implements h3.a_2 {
    @Override
    public void c(PhotoEditorView view, MotionEvent event) {
        view.editCurrentSticker();
    }
}
