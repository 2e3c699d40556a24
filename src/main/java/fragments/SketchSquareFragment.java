/*
 * Inherits everything; the listener subtype can be stored in the inherited listener field.
 */
package fragments;

/** The sketched photo in a square over a blurred copy of the photo, as the saturation one. */
public class SketchSquareFragment extends SaturationSquareFragment {
    public interface SketchSquareListener extends SaturationSquareListener {
    }
}
