// Stand-in for the ads SDK's rewarded ad under its obfuscated name. Loading always answers that
// no ad is available, so rewarded locks stay locked; only an ad a test builds itself can be
// shown, and showing it runs what a watched ad would on the main thread: shown, reward earned,
// dismissed.
package c6;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class b_2 {
    public FullScreenContentCallback contentCallback;

    protected b_2() {
    }

    protected final void play(final OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.onAdShowedFullScreenContent();
                    contentCallback.onAdImpression();
                }
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem() {
                    });
                }
                if (contentCallback != null) {
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
