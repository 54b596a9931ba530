// Stand-in for the Google Mobile Ads "initialize on a background thread" flags (both off).
package com.google.android.gms.internal.ads;

public final class BackgroundInitFlags {
    public static final AdFlag initOnBackgroundThread = new AdFlag(Boolean.FALSE);
    public static final AdFlag initOnSecondaryThread = new AdFlag(Boolean.FALSE);
}
