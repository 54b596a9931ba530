// Stand-in for the Google Mobile Ads NativeAd.Image.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class zn {
    public Drawable b;
}
