// Stand-in for AndroidX DropDownListView (used only by unreachable code).
package androidx.appcompat.widget;

public class DropDownListView {
    public Object mResolveHoverRunnable;

    public void drawableStateChanged() {
    }
}
