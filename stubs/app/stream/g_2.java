// Stand-in for okhttp Http2 frameLog (used only by unreachable code).
package app.stream;

public class g_2 {
    public static String a(boolean inbound, int streamId, int length, int type, int flags) {
        return "";
    }
}
