// Stand-in for the Google Mobile Ads AdListener (only the members this app calls).
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
