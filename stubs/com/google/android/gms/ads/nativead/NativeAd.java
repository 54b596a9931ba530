// Stand-in for the Google Mobile Ads native ad (never created: no native ad is delivered).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.RemoteNativeAd;
import android.graphics.drawable.Drawable;

public class NativeAd {
    public RemoteNativeAd remoteAd;
    public Image icon;

    // Stand-in for the Google Mobile Ads NativeAd.Image.
    public static class Image {
        public Drawable drawable;
    }

    // Stand-in for the Google Mobile Ads NativeAd.OnNativeAdLoadedListener.
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
