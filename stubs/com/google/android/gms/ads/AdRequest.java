// Stand-in for the Google Mobile Ads SDK's AdRequest: carries nothing, no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
