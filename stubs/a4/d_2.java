// Stand-in for the photo-editor library's view type enum (ViewType) as its obfuscated helper compiles
// it: view types are numbered from 1 and g(type) gives the name of one.
package a4;

public class d_2 {
    public static String g(int viewType) {
        switch (viewType) {
            case 1:
                return "BRUSH_DRAWING";
            case 2:
                return "TEXT";
            case 3:
                return "IMAGE";
            case 4:
                return "EMOJI";
            default:
                return "null";
        }
    }
}
