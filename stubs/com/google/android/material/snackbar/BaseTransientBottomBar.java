// Stand-in for Material BaseTransientBottomBar (used only by unreachable code).
package com.google.android.material.snackbar;

public class BaseTransientBottomBar implements DismissDispatcher {
    public SnackbarManager.Callback managerCallback;

    @Override
    public void dispatchDismiss(int event) {
    }
}
