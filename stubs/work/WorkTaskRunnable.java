// Stand-in for a merged library Runnable (WorkManager SerialExecutor task, 9; worker future listener, 10); used only by unreachable code.
package work;

import app.ads.SerialExecutor;

public class WorkTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;

    public WorkTaskRunnable(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    public WorkTaskRunnable(Object owner, Object task, int kind) {
        this(kind, owner, task);
    }

    @Override
    public void run() {
        if (kind == 9) {
            try {
                ((Runnable) task).run();
            } finally {
                ((SerialExecutor) owner).scheduleNext();
            }
        }
    }
}
