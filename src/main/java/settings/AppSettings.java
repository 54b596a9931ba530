/*
 * Singleton holder for a static SharedPreferences field. Nothing here assigns prefs, so it stays
 * null until it is set from outside.
 */
package settings;

import android.content.SharedPreferences;

/**
 * Holds the default SharedPreferences that ApplicationClass stores the app's flags in.
 */
public final class AppSettings {
    // Set by ApplicationClass.onCreate; the flag readers use it afterwards.
    public static SharedPreferences prefs;

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }
}
