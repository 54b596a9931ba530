// Stand-in for the WorkManager Logger: tags get WorkManager's prefix, messages are dropped.
package androidx.work;

public class Logger {
    private static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public static String tagWithPrefix(String tag) {
        // Long tags are not cut here, unlike WorkManager's.
        return "WM-" + tag;
    }

    public void debug(String tag, String message, Throwable... throwables) {
    }

    public void error(String tag, String message, Throwable... throwables) {
    }
}
