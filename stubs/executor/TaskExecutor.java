// Stand-in for a Google Mobile Ads internal executor (constructed only by unreachable code).
package executor;

public class TaskExecutor {
    public TaskExecutor(int kind) {
    }
}
