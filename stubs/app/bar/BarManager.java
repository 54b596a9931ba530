// Stand-in for Material SnackbarManager (used only by unreachable code).
package app.bar;

public class BarManager {
    private static final BarManager instance = new BarManager();
    public final Object lock = new Object();
    public BarRecord current;

    public static BarManager getInstance() {
        return instance;
    }

    public boolean isCurrent(BarCallback callback) {
        return false;
    }

    public void scheduleTimeout(BarRecord record) {
    }

    public void pauseTimeout(BarCallback callback) {
    }
}
