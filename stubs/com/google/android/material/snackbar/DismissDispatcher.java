// Stand-in for Material BaseTransientBottomBar's dismiss dispatch (used only by unreachable code).
package com.google.android.material.snackbar;

public interface DismissDispatcher {
    void dispatchDismiss(int event);
}
