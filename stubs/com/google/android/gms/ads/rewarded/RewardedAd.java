// Stand-in for the Google Mobile Ads SDK's RewardedAd. load() always answers that no ad is
// available, so rewarded locks stay locked; only an ad a test builds itself (the public
// constructor) can be shown, and showing it runs what a watched ad would on the main thread:
// shown, impression, reward earned, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public FullScreenContentCallback contentCallback;

    public RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // The SDK sends a request over the network and reports the outcome later; here the failure
        // arrives at once on the calling thread, and the unit id and request are ignored.
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        // All four calls come in one posted task with nothing on screen, whereas the SDK spreads
        // them over the time the ad is shown and grants the reward only once it has been watched.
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

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }
}
