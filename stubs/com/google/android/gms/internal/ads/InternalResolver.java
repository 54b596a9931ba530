// Stand-in for a Google Mobile Ads internal resolver (constructed only by unreachable code).
package com.google.android.gms.internal.ads;

public class InternalResolver {
    public InternalResolver(int kind) {
    }
}
