// Stand-in for the sticker library's delete icon event (DeleteIconEvent): lifting the finger on
// the icon removes the selected sticker.
package stickericons;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
