// Stand-in for the Google Mobile Ads SDK's NativeAd: none is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
