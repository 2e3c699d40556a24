/*
 * Reuses the parent's drawing and delivery unchanged; its listener subtype fits the inherited
 * listener field.
 */
package fragments;

/** The photo in a square over its sketch as the background, as the saturation one. */
public class SketchSquareBackgroundFragment extends SaturationSquareBackgroundFragment {
    public interface SketchSquareBackgroundListener extends SaturationSquareBackgroundListener {
    }
}
