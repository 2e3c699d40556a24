// Stand-in for the photo-editor library's text style (TextStyleBuilder): the text and the text
// colour that the text fragment hands back for a text sticker (TextSticker).
package ja.burhanrashid52.photoeditor;

public class TextStyleBuilder {
    public final String text;
    public final int textColor;

    /**
     * The library's builder holds no text; colour, size and font are set on it through its
     * with...() calls.
     */
    public TextStyleBuilder(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }
}
