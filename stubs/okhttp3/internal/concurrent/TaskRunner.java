// Stand-in for okhttp TaskRunner (used only by unreachable code).
package okhttp3.internal.concurrent;

public class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();
}
