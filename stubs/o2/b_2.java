// Stand-in for the photo-editor library's brush change listener (BrushViewChangeListener) under its
// obfuscated name: the brush view o2.a_2 tells it (field `q`) when a finished stroke was added.
package o2;

public interface b_2 {
    void b(a_2 brushDrawingView);
}
