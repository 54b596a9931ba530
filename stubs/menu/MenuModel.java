// Stand-in for AndroidX MenuBuilder (used only by unreachable code).
package menu;

public class MenuModel {
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}
