/*
 * Holds a fixed, ordered table of named filter configs. Each config is a space-separated run of
 * "@adjust" commands, each followed by a parameter name and its numbers, and one string may chain
 * several commands. The table is read as a whole; FilterAdapter turns a list of its entries into
 * parallel name and config lists for the preview row.
 */
package filters;

/** The editor's colour filters. Each entry's config is in CGE's filter config form. */
public class ColorFilters {
    /**
     * An unchanging pair of a display name and its config string. Names are shown under the
     * previews, and the configs are what a tap hands to the listener.
     */
    public static class Entry {
        public final String name;
        public final String config;

        public Entry(String name, String config) {
            this.name = name;
            this.config = config;
        }
    }

    /**
     * Index order is the order the previews appear in. The first entry carries no commands at all.
     * On the adjust tools' scales, where the middle of each range (brightness 0, contrast 1,
     * saturation 1, hue 0) leaves the photo as it is, "Vivid" raises saturation to 1.6, "Mono" and
     * "Noir" drop it to 0, and "Pop" doubles it. The whitebalance entries here pass two numbers
     * each.
     */
    public static final Entry[] entries = {
            new Entry("Original", ""),
            new Entry("Bright", "@adjust brightness 0.15"),
            new Entry("Dark", "@adjust brightness -0.15"),
            new Entry("Vivid", "@adjust saturation 1.6"),
            new Entry("Muted", "@adjust saturation 0.5"),
            new Entry("Mono", "@adjust saturation 0"),
            new Entry("Noir", "@adjust saturation 0 @adjust contrast 1.5"),
            new Entry("Silver", "@adjust saturation 0 @adjust brightness 0.1"),
            new Entry("Punch", "@adjust contrast 1.4 @adjust saturation 1.3"),
            new Entry("Soft", "@adjust contrast 0.75 @adjust brightness 0.05"),
            new Entry("Warm", "@adjust whitebalance 0.5 1"),
            new Entry("Cool", "@adjust whitebalance -0.5 1"),
            new Entry("Sunset", "@adjust whitebalance 0.8 1 @adjust saturation 1.2"),
            new Entry("Ice", "@adjust whitebalance -0.8 1 @adjust brightness 0.05"),
            new Entry("Sepia", "@adjust saturation 0 @adjust rgb 1.1 0.95 0.75"),
            new Entry("Antique", "@adjust saturation 0.4 @adjust rgb 1.05 0.95 0.8 @adjust contrast 0.9"),
            new Entry("Rose", "@adjust rgb 1.15 0.95 1.0"),
            new Entry("Mint", "@adjust rgb 0.9 1.1 1.0"),
            new Entry("Ocean", "@adjust rgb 0.85 1.0 1.15"),
            new Entry("Lemon", "@adjust rgb 1.1 1.1 0.8"),
            new Entry("Lilac", "@adjust rgb 1.05 0.9 1.15"),
            new Entry("Hue +30", "@adjust hue 30"),
            new Entry("Hue -30", "@adjust hue -30"),
            new Entry("Hue 90", "@adjust hue 90"),
            new Entry("Hue 180", "@adjust hue 180"),
            new Entry("Bright +", "@adjust exposure 0.5"),
            new Entry("Dim", "@adjust exposure -0.5"),
            new Entry("Fade", "@adjust contrast 0.6 @adjust brightness 0.1 @adjust saturation 0.8"),
            new Entry("Matte", "@adjust contrast 0.8 @adjust saturation 0.7"),
            new Entry("Drama", "@adjust contrast 1.6 @adjust exposure -0.2"),
            new Entry("Glow", "@adjust exposure 0.3 @adjust contrast 0.85"),
            new Entry("Retro", "@adjust hue -15 @adjust saturation 0.7 @adjust rgb 1.1 1.0 0.85"),
            new Entry("Film", "@adjust contrast 1.2 @adjust saturation 0.85 @adjust whitebalance 0.2 1"),
            new Entry("Green", "@adjust whitebalance 0 1.2"),
            new Entry("Magenta", "@adjust whitebalance 0 0.8"),
            new Entry("Night", "@adjust exposure -0.6 @adjust whitebalance -0.6 1"),
            new Entry("Gold", "@adjust rgb 1.2 1.05 0.7 @adjust contrast 1.1"),
            new Entry("Pop", "@adjust saturation 2 @adjust contrast 1.2"),
    };
}
