// Stand-in for the Google Mobile Ads SDK's AdError.
package com.google.android.gms.ads;

public class AdError extends l5.a_2 {
    public AdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
