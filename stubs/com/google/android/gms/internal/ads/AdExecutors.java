// Stand-in for the Google Mobile Ads executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    /**
     * Runs each task at once on the calling thread, unlike the Google Mobile Ads thread pools.
     */
    public static final Executor backgroundExecutor = Runnable::run;
    public static final Executor secondaryExecutor = Runnable::run;
}
