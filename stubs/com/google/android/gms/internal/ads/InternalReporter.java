// Stand-in for a Google Mobile Ads internal reporter (constructed only by unreachable code).
package com.google.android.gms.internal.ads;

public class InternalReporter {
}
