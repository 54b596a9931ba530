// Stand-in for Material BaseTransientBottomBar (used only by unreachable code).
package app.bar;

import widgets.ViewStateListener;

public class TransientBar implements ViewStateListener {
    public BarCallback managerCallback;

    @Override
    public void onStateChanged(int event) {
    }
}
