// Stand-in for the Google Mobile Ads FullScreenContentCallback (only the members this app calls).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public FullScreenContentCallback(int kind) {
    }

    // onAdDismissedFullScreenContent
    public void onAdDismissedFullScreenContent() {
    }

    // onAdImpression
    public void onAdImpression() {
    }

    // onAdShowedFullScreenContent
    public void onAdShowedFullScreenContent() {
    }
}
