// Stand-in for a merged library Runnable (WorkManager SerialExecutor task, 9; worker future listener, 10); used only by unreachable code.
package androidx.appcompat.widget;

import app.ads.SerialExecutor;

public class j_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public j_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public j_2(Object a, Object b, int kind) {
        this(kind, a, b);
    }

    @Override
    public void run() {
        if (kind == 9) {
            try {
                ((Runnable) b).run();
            } finally {
                ((SerialExecutor) a).scheduleNext();
            }
        }
    }
}
