// Stand-in for okhttp Http2Reader's logger holder (used only by unreachable code).
package app.stream;

import java.util.logging.Logger;

public class x_2 {
    public static final Logger r_3 = Logger.getLogger("Http2");
}
