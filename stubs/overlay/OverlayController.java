// Stand-in for the Google Mobile Ads overlay controller (used only by unreachable code).
package overlay;

import java.util.Map;

public class OverlayController {
    public String sessionId;
    public Object sessionData;
    public boolean active;

    public void sendEvent(String event) {
    }

    public void sendEventWithParams(String event, Map params) {
    }
}
