// Stand-in for the sticker library's icon event interface (StickerIconEvent): what a sticker icon
// does when touched: onActionDown() on down, onActionMove() on move, onActionUp() on up (each does
// nothing unless an icon's event says otherwise).
package stickericons;

import android.view.MotionEvent;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;

/**
 * The three methods have empty default bodies in this stub, while the library's interface declares
 * them abstract.
 */
public interface StickerIconEvent {
    default void onActionDown(PhotoEditorView view, MotionEvent event) {
    }

    default void onActionMove(PhotoEditorView view, MotionEvent event) {
    }

    default void onActionUp(PhotoEditorView view, MotionEvent event) {
    }
}
