// Stand-in for a Google Mobile Ads internal exception (used only by unreachable code).
package com.google.android.gms.internal.ads;

public class AdDataProcessingException extends Exception {
}
