// Stand-in for the photo-editor library's brush change listener (BrushViewChangeListener): the
// brush view BrushDrawingView tells it (field `brushViewChangeListener`) when a finished stroke was
// added.
package ja.burhanrashid52.photoeditor;

public interface BrushViewChangeListener {
    /**
     * The library's listener also declares onViewRemoved, onStartDrawing and onStopDrawing.
     */
    void onViewAdd(BrushDrawingView brushDrawingView);
}
