// Stand-in for the Google Mobile Ads SDK's LoadAdError: what every load answers here (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    LoadAdError() {
        super(3, "No ad to show.", "com.google.android.gms.ads");
    }

    /** The answer of every load: the stand-in never has an ad to hand out. */
    public static LoadAdError noFill() {
        return new LoadAdError();
    }
}
