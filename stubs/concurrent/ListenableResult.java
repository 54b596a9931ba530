// Stand-in for ListenableFuture/SettableFuture (used only by unreachable code).
package concurrent;

import java.util.concurrent.Executor;

public class ListenableResult {
    public void addListener(Runnable listener, Executor executor) {
    }

    // set
    public void i(Object value) {
    }

    // setException
    public void j(Throwable th) {
    }
}
