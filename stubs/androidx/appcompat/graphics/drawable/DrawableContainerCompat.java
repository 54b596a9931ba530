// Stand-in for AppCompat DrawableContainerCompat (used only by unreachable code).
package androidx.appcompat.graphics.drawable;

public class DrawableContainerCompat {
    public boolean animate(boolean restart) {
        return false;
    }

    public void invalidateSelf() {
    }
}
