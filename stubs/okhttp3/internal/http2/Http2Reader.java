// Stand-in for okhttp Http2Reader's logger holder (used only by unreachable code).
package okhttp3.internal.http2;

import java.util.logging.Logger;

public class Http2Reader {
    public static final Logger logger = Logger.getLogger("Http2");
}
