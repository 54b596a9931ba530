// Stand-in for okhttp Util.readMedium (used only by unreachable code).
package okhttp3.internal;

import okio.BufferedSource;

public class Util {
    public static int readMedium(BufferedSource source) {
        // Always 0 here, whereas OkHttp reads three bytes as a big-endian int.
        return 0;
    }
}
