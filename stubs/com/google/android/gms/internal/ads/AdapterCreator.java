// Stand-in for the Google Mobile Ads adapter-creator binder passed at initialisation.
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
