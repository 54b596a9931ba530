// Stand-in for AndroidX SubMenuBuilder (used only by unreachable code).
package menu;

public class SubMenuModel extends MenuModel {
    public Object item;
}
