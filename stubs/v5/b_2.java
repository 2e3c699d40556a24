// Stand-in for the ads SDK's ad load callback under its obfuscated name: h(ad) on a load,
// e(error) on a failure (the only answer the stand-in gives).
package v5;

public abstract class b_2 {
    public void h(Object ad) {
    }

    public void e(l5.i_2 loadAdError) {
    }
}
