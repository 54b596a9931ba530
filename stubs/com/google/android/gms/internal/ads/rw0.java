// Stand-in for a Google Mobile Ads overlay event (used only by unreachable code).
package com.google.android.gms.internal.ads;

public class rw0 {
    public int a;
    public String b;
}
