// Stand-in for the Google Mobile Ads SDK's AdSize: the size asked for a banner that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width, unlike the SDK.
        return new AdSize();
    }
}
