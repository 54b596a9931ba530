// Stand-in for the Google Mobile Ads AdRequest.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    // Stand-in for the Google Mobile Ads AdRequest.Builder.
    public static class Builder {
        public Builder(int kind) {
        }
    }
}
