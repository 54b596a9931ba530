// Stand-in for a Google Mobile Ads internal scheduler (constructed only by unreachable code).
package scheduling;

public class Scheduler {
    public Scheduler(int kind) {
    }
}
