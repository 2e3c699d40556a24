// Stand-in for the ads SDK's LoadAdError under its obfuscated name.
package l5;

public class i_2 extends com.google.android.gms.ads.AdError {
    public i_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
