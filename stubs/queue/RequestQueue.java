// Stand-in for a Google Mobile Ads internal helper (constructed only by unreachable code).
package queue;

public class RequestQueue {
    public RequestQueue(int kind, Object arg) {
    }
}
