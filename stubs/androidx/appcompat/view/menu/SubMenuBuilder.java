// Stand-in for AndroidX SubMenuBuilder (used only by unreachable code).
package androidx.appcompat.view.menu;

/**
 * Inherits getRootMenu, so it returns this submenu; AndroidX returns the parent menu's root.
 */
public class SubMenuBuilder extends MenuBuilder {
    public Object mItem;
}
