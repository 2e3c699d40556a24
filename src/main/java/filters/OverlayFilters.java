/*
 * Supplies the overlay list as a static table of Entry values, each pairing the label shown to the
 * user with a rule string. A rule is a chain of steps, each starting with @adjust plus a named
 * property (rgb, saturation, contrast, brightness, exposure, whitebalance or hue) or with
 * @vignette, followed by its numbers. One string may hold several steps in a row. The table has no
 * code of its own and is only read.
 */
package filters;

/** The editor's overlays (tints and vignettes over the photo). Entries as in ColorFilters. */
public class OverlayFilters extends ColorFilters {
    /**
     * The array reference is final but its slots are not, so replacing an element changes the list
     * for every reader. A new overlay is another Entry with a label and a rule written in the same
     * step form as its neighbours.
     */
    public static final Entry[] entries = {
            new Entry("None", ""),
            new Entry("Vignette", "@vignette 0.3 0.9"),
            new Entry("Soft edge", "@vignette 0.5 1.1"),
            new Entry("Spotlight", "@vignette 0.15 0.6"),
            new Entry("Dusk", "@vignette 0.4 1 @adjust rgb 1.0 0.85 1.1"),
            new Entry("Flare", "@adjust brightness 0.2 @adjust rgb 1.1 1.0 0.9"),
            new Entry("Haze", "@adjust contrast 0.7 @adjust brightness 0.15"),
            new Entry("Red tint", "@adjust rgb 1.3 0.9 0.9"),
            new Entry("Green tint", "@adjust rgb 0.9 1.3 0.9"),
            new Entry("Blue tint", "@adjust rgb 0.9 0.9 1.3"),
            new Entry("Yellow tint", "@adjust rgb 1.2 1.2 0.8"),
            new Entry("Cyan tint", "@adjust rgb 0.8 1.2 1.2"),
            new Entry("Purple tint", "@adjust rgb 1.2 0.8 1.2"),
            new Entry("Old photo", "@adjust saturation 0.3 @adjust rgb 1.1 1.0 0.8 @vignette 0.4 1"),
            new Entry("Dream", "@adjust contrast 0.8 @adjust brightness 0.1 @vignette 0.5 1.2"),
            new Entry("Cinema", "@adjust contrast 1.3 @adjust whitebalance -0.3 1 @vignette 0.4 1"),
            new Entry("Lomo", "@adjust saturation 1.5 @adjust contrast 1.3 @vignette 0.3 0.9"),
            new Entry("Moon", "@adjust saturation 0 @vignette 0.3 1"),
            new Entry("Sunny", "@adjust whitebalance 0.6 1 @adjust brightness 0.1"),
            new Entry("Frost", "@adjust whitebalance -0.7 1 @adjust contrast 0.9"),
            new Entry("Ember", "@adjust rgb 1.3 0.95 0.7 @vignette 0.4 1"),
            new Entry("Forest", "@adjust rgb 0.85 1.15 0.85 @vignette 0.4 1"),
            new Entry("Deep sea", "@adjust rgb 0.75 0.95 1.25 @vignette 0.35 1"),
            new Entry("Candy", "@adjust saturation 1.5 @adjust rgb 1.15 0.95 1.1"),
            new Entry("Shadow", "@adjust exposure -0.4 @vignette 0.3 0.9"),
            new Entry("Light leak", "@adjust rgb 1.25 1.05 0.9 @adjust brightness 0.1"),
            new Entry("Storm", "@adjust saturation 0.5 @adjust exposure -0.3 @adjust whitebalance -0.4 1"),
            new Entry("Neon", "@adjust saturation 1.8 @adjust hue 20"),
            new Entry("Pastel", "@adjust saturation 0.6 @adjust brightness 0.15"),
            new Entry("Bronze", "@adjust saturation 0.2 @adjust rgb 1.2 1.0 0.75"),
            new Entry("Twilight", "@adjust hue -20 @adjust rgb 1.05 0.9 1.15 @vignette 0.4 1"),
            new Entry("Heat", "@adjust whitebalance 1 1 @adjust contrast 1.2"),
    };
}
