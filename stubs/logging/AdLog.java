// Stand-in for the Google Mobile Ads client logger.
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
