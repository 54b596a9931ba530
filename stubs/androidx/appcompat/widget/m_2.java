// Stand-in for AndroidX BaseMenuPresenter (used only by unreachable code).
package androidx.appcompat.widget;

import menu.MenuCallback;
import menu.MenuModel;

public class m_2 {
    public MenuCallback r;
    public MenuModel p;
}
