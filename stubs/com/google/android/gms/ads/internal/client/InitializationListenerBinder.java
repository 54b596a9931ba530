// Stand-in for the Google Mobile Ads initialisation listener binder.
package com.google.android.gms.ads.internal.client;

public class InitializationListenerBinder {
    public final MobileAdsSingleton owner;

    public InitializationListenerBinder(MobileAdsSingleton owner) {
        this.owner = owner;
    }
}
