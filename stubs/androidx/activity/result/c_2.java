// Stand-in for the ads SDK's full-screen content callback under the obfuscated name the app
// extends: i() when the ad shows, d() when it is dismissed, f(error) when it fails to show (the
// stand-in's loads hand out no ad, so only an ad a test makes can fail).
package androidx.activity.result;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdLoadError;

public class c_2 extends FullScreenContentCallback {
    public void d() {
    }

    public void f(AdLoadError adError) {
    }

    public void i() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        i();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        d();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        f(new AdLoadError(adError.getCode(), adError.getMessage(), adError.getDomain()));
    }
}
