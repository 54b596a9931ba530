// Stand-in for ListenableFuture/SettableFuture (used only by unreachable code).
package androidx.work.impl.utils.futures;

import java.util.concurrent.Executor;

public class SettableFuture {
    public void addListener(Runnable listener, Executor executor) {
    }

    public void set(Object value) {
    }

    public void setException(Throwable throwable) {
    }
}
