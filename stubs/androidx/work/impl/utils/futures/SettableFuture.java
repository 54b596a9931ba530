// Stand-in for ListenableFuture/SettableFuture (used only by unreachable code).
package androidx.work.impl.utils.futures;

import java.util.concurrent.Executor;

public class SettableFuture {
    public void addListener(Runnable listener, Executor executor) {
    }

    // set
    public void set(Object value) {
    }

    // setException
    public void setException(Throwable th) {
    }
}
