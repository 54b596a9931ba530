// Stand-in for the Google Mobile Ads native-ad-loaded listener wrapper (never called: no ad loads).
package com.google.android.gms.internal.ads;

import nativead.NativeAdLoadedListener;

public class xi {
    public final NativeAdLoadedListener listener;

    public xi(int kind, NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
