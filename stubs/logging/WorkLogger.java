// Stand-in for a Google Mobile Ads internal helper (constructed only by unreachable code).
package logging;

public class WorkLogger {
    public WorkLogger(int kind) {
    }
}
