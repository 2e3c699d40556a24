// Stand-in for the CGE library's shared offscreen GL context under its obfuscated name: a() makes
// one, b() makes it current and c() releases it. The stand-in renderer needs no GL context, so b()
// and c() do nothing.
package cb;

public class a_2 {
    public static a_2 a() {
        return new a_2();
    }

    public void b() {
    }

    public void c() {
    }
}
