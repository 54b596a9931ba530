// Stand-in for okhttp Http2 frameLog (used only by unreachable code).
package okhttp3.internal.http2;

public class Http2 {
    public static String frameLog(boolean inbound, int streamId, int length, int type, int flags) {
        // Empty here, whereas OkHttp formats a readable frame description.
        return "";
    }
}
