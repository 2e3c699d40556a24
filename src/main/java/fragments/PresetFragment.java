/*
 * Declares only PresetListener, an interface with no methods, used as a type.
 */
package fragments;

/** The preset tool; PhotoEditorActivity only names its listener. */
public class PresetFragment {

    public interface PresetListener {
    }
}
