// Stand-in for okio Timeout, with AsyncTimeout.enter and Http2Stream.StreamTimeout.exitAndThrowIfTimedOut (used only by unreachable code).
package okio;

public class Timeout {
    public void enter() {
    }

    public void exitAndThrowIfTimedOut() {
    }
}
