// Stand-in for a Google Mobile Ads internal settings holder (read only by unreachable code).
package settings;

public class Settings {
    public static final Settings instance = new Settings();
}
