// Stand-in for AndroidX ActionMenuView (used only by unreachable code).
package androidx.appcompat.widget;

public class ActionMenuView {
    public ActionMenuPresenter mPresenter;
}
