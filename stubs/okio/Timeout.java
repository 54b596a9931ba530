// Stand-in for okio Timeout/AsyncTimeout (used only by unreachable code).
package okio;

public class Timeout {
    // enter
    public void enter() {
    }

    // exitAndThrowIfTimedOut
    public void exitAndThrowIfTimedOut() {
    }
}
