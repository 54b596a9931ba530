// Stand-in for the WorkManager Logger (also named workers.WorkLogger in the code).
package androidx.work;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public void debug(String tag, String message, Throwable... throwables) {
    }

    public void error(String tag, String message, Throwable... throwables) {
    }
}
