// Stand-in for a Google Mobile Ads internal helper (constructed only by unreachable code).
package com.google.android.gms.internal.ads;

public class InternalHandler {
    public InternalHandler(int kind) {
    }
}
