// Stand-in for the sticker library's edit icon event: lifting the finger on the icon hands the
// selected sticker to the view's operation listener for editing.
package stickericons;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class EditIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.editCurrentSticker();
    }
}
