// Stand-in for the Google Mobile Ads flag definitions (only the flags this app reads; all off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class gf {
    public static final bf w9 = new bf(Boolean.FALSE);
    public static final bf y8 = new bf(Boolean.FALSE);
    public static final bf z8 = new bf(0);
    public static final bf H9 = new bf(Boolean.FALSE);

    // Loads the flag values; the defaults stay.
    public static void a(Context context) {
    }
}
