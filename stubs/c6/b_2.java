// Stand-in for the ads SDK's rewarded ad under its obfuscated name. Loading always answers that
// no ad is available, so rewarded locks stay locked; only an ad a test builds itself can be
// shown, and showing it runs what a watched ad would on the main thread: shown, reward earned,
// dismissed.
package c6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.AdRewardListener;

public abstract class b_2 {
    public FullScreenContentCallback contentCallback;

    protected b_2() {
    }

    public void d(Activity activity, final AdRewardListener rewardListener) {
        play(rewardListener, null);
    }

    protected final void play(final AdRewardListener rewardListener, final OnUserEarnedRewardListener userListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (contentCallback != null) {
                    contentCallback.onAdShowedFullScreenContent();
                    contentCallback.onAdImpression();
                }
                if (rewardListener != null) {
                    rewardListener.onRewardEarned();
                }
                if (userListener != null) {
                    userListener.onUserEarnedReward(new RewardItem() {
                    });
                }
                if (contentCallback != null) {
                    contentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
