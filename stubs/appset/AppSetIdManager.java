// Stand-in for the Play services AppSet ID manager (used only by unreachable code).
package appset;

public class AppSetIdManager {
    public Object context;
}
