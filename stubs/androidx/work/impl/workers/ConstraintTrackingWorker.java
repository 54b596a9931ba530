// Stand-in for WorkManager ConstraintTrackingWorker (used only by unreachable code).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;

import concurrent.ListenableResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static String x = "ConstraintTrkngWrkr";
    public Object s;
    public Worker w;
    public final ListenableResult v = new ListenableResult();
    public final Object t = new Object();
    public boolean u;

    public Data getInputData() {
        return new Data();
    }

    // setFutureFailed
    public void a() {
    }

    public Factory getWorkerFactory() {
        return new Factory();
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
        public final Map<String, Object> a = new HashMap<>();
    }

    public static class Factory {
        public Worker a(Context context, String className, Object parameters) {
            return null;
        }
    }
}
