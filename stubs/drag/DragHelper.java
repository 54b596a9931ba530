// Stand-in for AndroidX ViewDragHelper (used only by unreachable code).
package drag;

public class DragHelper {
    public void setDragState(int state) {
    }

    public boolean continueSettling() {
        return false;
    }

    // settleCapturedViewAt
    public boolean q(int left, int top) {
        return false;
    }
}
