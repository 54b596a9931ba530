// Stand-in for WorkManager Worker/ListenableWorker (used only by unreachable code).
package androidx.work;

import concurrent.ListenableResult;
import workers.SuccessResult;

public class Worker {
    public final ListenableResult s = new ListenableResult();

    public SuccessResult doWork() {
        return null;
    }

    public ListenableResult startWork() {
        return s;
    }
}
