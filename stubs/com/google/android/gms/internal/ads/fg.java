// Stand-in for the Google Mobile Ads "initialize on a background thread" flags (both off).
package com.google.android.gms.internal.ads;

public final class fg {
    public static final bf a = new bf(Boolean.FALSE);
    public static final bf b = new bf(Boolean.FALSE);
}
