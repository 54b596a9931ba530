// Stand-in for the Google Mobile Ads event reporter (used only by unreachable code).
package telemetry;

import android.util.Pair;

public class EventReporter {
    public static void report(Object sink, Object context, String event, Pair... params) {
    }
}
