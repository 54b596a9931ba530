// Stand-in for AndroidX ActionMenuPresenter (used only by unreachable code).
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean showOverflowMenu() {
        // Always false and opens nothing; AndroidX opens the overflow popup when there are
        // overflow items.
        return false;
    }
}
