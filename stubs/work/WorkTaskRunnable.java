// Stand-in for a merged library Runnable (WorkManager SerialExecutor task, 9; worker future listener, 10); used only by unreachable code.
package work;

import app.ads.SerialExecutor;

public class WorkTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;

    public WorkTaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.owner = a;
        this.task = b;
    }

    public WorkTaskRunnable(Object a, Object b, int kind) {
        this(kind, a, b);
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
