// Stand-in for the Google Mobile Ads NativeAdOptionsParcel.
package com.google.android.gms.internal.ads;

import adclient.VideoConfig;

/**
 * The constructor stores none of its arguments.
 */
public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, VideoConfig videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapToSwipe, int swipeFlags) {
    }
}
