// Stand-in for the photo-editor library's editor listener interface (OnPhotoEditorListener) under its
// obfuscated name. PhotoEditorActivity implements it and the paint controller o2.k_2 holds it as `d`;
// the code calls none of its methods (the controller's log lines run only while one is set).
package o2;

public interface h_2 {
}
