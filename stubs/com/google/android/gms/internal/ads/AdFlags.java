// Stand-in for the Google Mobile Ads flag definitions (only the flags this app reads; all off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag backgroundInitAllowed = new AdFlag(Boolean.FALSE);
    public static final AdFlag webViewInitRetryEnabled = new AdFlag(Boolean.FALSE);
    public static final AdFlag webViewInitMaxRetries = new AdFlag(0);
    public static final AdFlag overlayKeepsSessionId = new AdFlag(Boolean.FALSE);

    // Loads the flag values; the defaults stay.
    public static void initialize(Context context) {
    }
}
