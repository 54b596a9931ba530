/*
 * Two static helpers: getFlag reads a stored boolean through the shared preferences in
 * AppSettings.prefs and falls back to false, and createIntent builds a new intent from an action
 * and a MIME type.
 */
package app.util;

import android.content.Intent;

import settings.AppSettings;

/**
 * The app's flag reader and intent builder.
 */
public final class AppUtils {
    /**
     * A boolean flag ("REMOVE_ADS", "GOOGLE_PLAY_STORE_USER_ONLY") from the preferences
     * ApplicationClass fills; false when it was never stored.
     */
    public static boolean getFlag(String key) {
        return AppSettings.prefs.getBoolean(key, false);
    }

    /**
     * An intent with the given action and MIME type, e.g. a SEND intent for e-mail or sharing.
     */
    public static Intent createIntent(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }
}
