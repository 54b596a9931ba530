// Stand-in for AndroidX MenuBuilder (used only by unreachable code).
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    /**
     * Does nothing; AndroidX closes the menu and notifies its presenters.
     */
    public void close(boolean allMenusAreClosing) {
    }
}
