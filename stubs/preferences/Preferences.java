// Stand-in for a Google Mobile Ads internal preferences helper (constructed only by unreachable code).
package preferences;

public class Preferences {
    public Preferences(int kind, int mode) {
    }
}
