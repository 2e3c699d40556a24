// Stand-in for the Google Mobile Ads SDK's AdSize: an anchored banner as wide as asked.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banners are about 50 dp high on phones (90 dp from 720 dp wide). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 720 ? 90 : 50);
    }
}
