// Stand-in for the Google Mobile Ads client logger (also named adutil.AdLog, adsutil.AdLog and d3.g0_2 in the code).
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }

    public static void warn(String message, Throwable th) {
        Log.w(TAG, message, th);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
