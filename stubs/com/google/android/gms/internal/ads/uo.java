// Stand-in for a Google Mobile Ads internal resolver (constructed only by unreachable code).
package com.google.android.gms.internal.ads;

public class uo {
    public uo(int kind) {
    }
}
