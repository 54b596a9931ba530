// Stand-in for the Google Mobile Ads background-initialisation runnable.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Runs owner.runInitialization on the calling thread, ignoring kind.
 */
public class BackgroundInitRunnable implements Runnable {
    public final MobileAdsSingleton owner;
    public final Context context;

    public BackgroundInitRunnable(MobileAdsSingleton owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.runInitialization(context);
    }
}
