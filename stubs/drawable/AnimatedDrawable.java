// Stand-in for an animated Drawable (used only by unreachable code).
package drawable;

public class AnimatedDrawable {
    public boolean animate(boolean restart) {
        return false;
    }

    public void invalidateSelf() {
    }
}
