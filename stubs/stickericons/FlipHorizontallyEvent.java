// Stand-in for the sticker library's flip icon event (FlipHorizontallyEvent): lifting the finger
// on the icon mirrors the selected sticker left to right.
package stickericons;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
