// Stand-in for the WorkManager Logger (also named workers.WorkLogger in the code).
package work;

public class WorkLogger {
    private static final WorkLogger instance = new WorkLogger();

    public static WorkLogger get() {
        return instance;
    }

    public static String createTag(String tag) {
        return "WM-" + tag;
    }

    public void debug(String tag, String message, Throwable... throwables) {
    }

    public void error(String tag, String message, Throwable... throwables) {
    }
}
