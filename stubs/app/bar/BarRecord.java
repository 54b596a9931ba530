// Stand-in for Material SnackbarManager.SnackbarRecord (used only by unreachable code).
package app.bar;

public class BarRecord {
    public boolean paused;
}
