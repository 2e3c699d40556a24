// Stand-in for the photo-editor library's editor listener interface (OnPhotoEditorListener).
// PhotoEditorActivity implements it and the paint controller PhotoEditor holds it as
// `onPhotoEditorListener`; the code calls none of its methods (the controller's log lines run only
// while one is set).
package ja.burhanrashid52.photoeditor;

/**
 * Empty here, while the library's listener declares onAddViewListener, onRemoveViewListener and
 * other callbacks.
 */
public interface OnPhotoEditorListener {
}
