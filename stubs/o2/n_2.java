// Stand-in for the photo-editor library's text style under its obfuscated name: the text and the text
// colour that the text fragment hands back for a text sticker (o2.j_2).
package o2;

public class n_2 {
    public final String text;
    public final int textColor;

    public n_2(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }
}
