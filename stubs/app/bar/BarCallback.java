// Stand-in for Material SnackbarManager.Callback (used only by unreachable code).
package app.bar;

public class BarCallback {
}
