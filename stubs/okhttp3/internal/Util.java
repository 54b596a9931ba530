// Stand-in for an okhttp internal util (used only by unreachable code).
package okhttp3.internal;

import okio.BufferedSource;

public class Util {
    // readMedium
    public static int readMedium(BufferedSource source) {
        return 0;
    }
}
