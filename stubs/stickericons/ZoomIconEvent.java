// Stand-in for the sticker library's zoom-and-rotate icon event (ZoomIconEvent): dragging the
// icon scales and turns the selected sticker about its centre.
package stickericons;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

/**
 * Lifting the finger does nothing in this stub, while the library's event then tells the operation
 * listener that zooming finished.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(PhotoEditorView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }
}
