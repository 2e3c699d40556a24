// Stand-in for the Google Mobile Ads SDK's AdRequest: carries nothing, no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest extends l5.e_2 {
    AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends l5.e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
