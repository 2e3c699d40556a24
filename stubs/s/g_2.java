// Stand-in for the ordinal helper that an enum switch is compiled to under its obfuscated name:
// a value numbered from 1 gives its ordinal, from 0.
package s;

public class g_2 {
    public static int a(int value) {
        return value - 1;
    }
}
