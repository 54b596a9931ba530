// Stand-in for a Google Mobile Ads internal request task (used only by unreachable code).
package adrequest;

public class AdRequestTask {
    public void start() {
    }
}
