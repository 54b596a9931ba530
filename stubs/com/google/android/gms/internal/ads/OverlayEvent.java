// Stand-in for a Google Mobile Ads overlay event (used only by unreachable code).
package com.google.android.gms.internal.ads;

public class OverlayEvent {
    public int code;
    public String sessionId;
}
