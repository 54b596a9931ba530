// Stand-in for the Google Mobile Ads executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ts {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
