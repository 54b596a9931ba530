// Stand-in for okhttp RealConnectionPool (used only by unreachable code).
package pool;

import java.util.concurrent.TimeUnit;

import tasks.TaskScheduler;

public class PoolState {
    public PoolState(TaskScheduler scheduler, TimeUnit unit) {
    }
}
