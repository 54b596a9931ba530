// Stand-in for the Google Mobile Ads NativeAd.OnNativeAdLoadedListener.
package nativead;

import com.google.android.gms.internal.ads.ao;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(ao nativeAd);
}
