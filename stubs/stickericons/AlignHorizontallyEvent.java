// Stand-in for the sticker library's align icon event (a StickerIconEvent): lifting the finger on
// the icon centres the selected sticker left to right.
package stickericons;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class AlignHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.alignHorizontally();
    }
}
