// Stand-in for AndroidX MenuPresenter.Callback (used only by unreachable code).
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
