// Stand-in for a Google Mobile Ads internal task (used only by unreachable code).
package adutil;

public class AdTask {
    public void execute() {
    }
}
