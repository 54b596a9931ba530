// Stand-in for the Google Mobile Ads native-ad-loaded listener wrapper (never called: no ad loads).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
