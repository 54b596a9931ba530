// Stand-in for a Facebook Audience Network mediation adapter (used only by unreachable code).
package media;

public class MediaAdAdapter {
    public Listener listener;

    public interface Listener {
        void onVideoComplete();
    }
}
