// Stand-in for the ads SDK's error handed to a full-screen callback (the app's name for it).
package ads;

public class AdLoadError extends com.google.android.gms.ads.AdError {
    public AdLoadError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
