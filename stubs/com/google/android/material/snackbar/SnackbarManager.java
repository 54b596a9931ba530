// Stand-in for Material SnackbarManager (used only by unreachable code).
package com.google.android.material.snackbar;

public class SnackbarManager {
    private static final SnackbarManager instance = new SnackbarManager();
    public final Object lock = new Object();
    public SnackbarRecord currentSnackbar;

    public static SnackbarManager getInstance() {
        return instance;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        // Always false here, whereas Material compares the callback with the current record's.
        return false;
    }

    public void scheduleTimeoutLocked(SnackbarRecord record) {
    }

    public void pauseTimeout(Callback callback) {
    }

    // Stand-in for Material SnackbarManager.Callback (used only by unreachable code).
    public static class Callback {
    }

    // Stand-in for Material SnackbarManager.SnackbarRecord (used only by unreachable code).
    public static class SnackbarRecord {
        public boolean paused;
    }
}
