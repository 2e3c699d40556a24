package fragments;

/** The style tool; PhotoEditorActivity only names its listener. */
public class StyleFragment {

    public interface StyleListener {
    }
}
