// Stand-in for WorkManager Worker/ListenableWorker (used only by unreachable code).
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public class Worker {
    public final SettableFuture mFuture = new SettableFuture();

    public Result doWork() {
        return null;
    }

    /**
     * Never runs doWork, unlike WorkManager's Worker.
     */
    public SettableFuture startWork() {
        return mFuture;
    }

    // Stand-in for the WorkManager ListenableWorker.Result (used only by unreachable code).
    public static class Result {
    }
}
