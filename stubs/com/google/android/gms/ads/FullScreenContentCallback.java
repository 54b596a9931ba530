// Stand-in for the Google Mobile Ads FullScreenContentCallback (only the members this app calls).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public FullScreenContentCallback(int kind) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
