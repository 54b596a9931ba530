// Stand-in for AndroidX BaseMenuPresenter (used only by unreachable code).
package androidx.appcompat.view.menu;

import menu.MenuCallback;

public class BaseMenuPresenter {
    public MenuCallback mCallback;
    public MenuBuilder mMenu;
}
