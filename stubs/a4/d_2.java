// Stand-in for the photo-editor library's view type enum (ViewType) as its obfuscated helper compiles
// it: g(type) gives the name of a view type; the callers pass only 1, the brush drawing.
package a4;

public class d_2 {
    public static String g(int viewType) {
        return viewType == 1 ? "BRUSH_DRAWING" : "null";
    }
}
