// Stand-in for the Google Mobile Ads native ad (never created: no native ad is delivered).
package com.google.android.gms.internal.ads;

public class ao {
    public ui a;
    public zn c;
}
