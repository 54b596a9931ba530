// Stand-in for a Google Mobile Ads internal analytics helper (constructed only by unreachable code).
package com.google.android.gms.internal.ads;

public class InternalAnalytics {
}
