// Stand-in for the ads SDK's interstitial ad under its obfuscated name. Loading always answers
// that no ad is available; only an ad a test builds itself can be shown, and showing it runs
// the callbacks a real one would (shown, impression, then dismissed) on the main thread.
package v5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class a_2 {
    public FullScreenContentCallback contentCallback;

    protected a_2() {
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.onAdShowedFullScreenContent();
                    contentCallback.onAdImpression();
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
