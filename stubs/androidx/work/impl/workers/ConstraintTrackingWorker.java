// Stand-in for WorkManager ConstraintTrackingWorker (used only by unreachable code).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String TAG = "ConstraintTrkngWrkr";
    public Object mWorkerParameters;
    public Worker mDelegate;
    public final SettableFuture mFuture = new SettableFuture();
    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;

    public Data getInputData() {
        return new Data();
    }

    public void setFutureFailed() {
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        return null;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    public static class Data {
        public final Map<String, Object> mValues = new HashMap<>();
    }

    public static class WorkerFactory {
        /**
         * Always null here, unlike WorkManager's factory, which builds the named worker class.
         */
        public Worker createWorkerWithDefaultFallback(Context context, String className, Object parameters) {
            return null;
        }
    }
}
