// Stand-in for the Google Mobile Ads SDK entry point (the SDK is not served): starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
