// Stand-in for a Google Mobile Ads internal parser (constructed only by unreachable code).
package com.google.android.gms.internal.ads;

public class InternalParser {
}
