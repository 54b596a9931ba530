// Stand-in for the Google Mobile Ads AdLoadCallback (only the members this app calls).
package com.google.android.gms.ads;

import com.google.android.gms.ads.LoadAdError;

public class AdLoadCallback {
    // onAdFailedToLoad
    public void onAdFailedToLoad(LoadAdError error) {
    }

    // onAdLoaded
    public void onAdLoaded(Object ad) {
    }
}
