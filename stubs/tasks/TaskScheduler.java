// Stand-in for okhttp TaskRunner (used only by unreachable code).
package tasks;

public class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();
}
