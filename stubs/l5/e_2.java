// Stand-in for the ads SDK's ad request under its obfuscated name (AdRequest and its Builder).
package l5;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
