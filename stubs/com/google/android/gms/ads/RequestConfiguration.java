// Stand-in for the Google Mobile Ads RequestConfiguration (-1 means unspecified).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
