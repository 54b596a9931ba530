// Stand-in for Material BaseTransientBottomBar's dismiss dispatch (used only by unreachable code).
package widgets;

public interface ViewStateListener {
    void onStateChanged(int event);
}
