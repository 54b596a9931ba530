// Stand-in for a Google Mobile Ads internal ad-load client: the listener told when a load fails (used only by unreachable code).
package adclient;

public class AdLoadClient {
    public AdFailureCallback listener;
}
