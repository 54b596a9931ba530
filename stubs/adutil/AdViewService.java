// Stand-in for a Google Mobile Ads internal view service (used only by unreachable code).
package adutil;

public class AdViewService {
    public void update() {
    }
}
