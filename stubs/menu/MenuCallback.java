// Stand-in for AndroidX MenuPresenter.Callback (used only by unreachable code).
package menu;

public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusClosing);

    boolean onSubMenuOpened(MenuModel menu);
}
