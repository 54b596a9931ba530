// Stand-in for AndroidX DropDownListView (used only by unreachable code).
package androidx.appcompat.widget;

public class l1_2 {
    public Object z;

    public void drawableStateChanged() {
    }
}
