/*
 * One-method callback; implementers act on the boolean choice alone.
 */
package callbacks;

/** Asked to save the photo (true) or leave it (false). */
public interface EditorActionListener {
    void onSaveRequested(boolean save);
}
