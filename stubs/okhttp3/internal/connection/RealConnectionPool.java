// Stand-in for okhttp RealConnectionPool (used only by unreachable code).
package okhttp3.internal.connection;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.concurrent.TaskRunner;

public class RealConnectionPool {
    public RealConnectionPool(TaskRunner scheduler, TimeUnit unit) {
    }
}
