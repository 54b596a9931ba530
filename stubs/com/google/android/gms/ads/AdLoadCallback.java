// Stand-in for the Google Mobile Ads AdLoadCallback (only the members this app calls).
package com.google.android.gms.ads;

public class AdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
