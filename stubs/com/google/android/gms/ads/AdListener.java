// Stand-in for the Google Mobile Ads AdListener (only the members this app calls).
package com.google.android.gms.ads;

import com.google.android.gms.ads.LoadAdError;

public class AdListener {
    // onAdFailedToLoad
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
