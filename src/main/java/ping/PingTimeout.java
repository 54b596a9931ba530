/*
 * Bundles the session, the PingTask and the run id the timeout was armed for, so the timeout job
 * can act on them.
 */
package ping;

/**
 * What a traceroute ping's timeout (UiThreadRunnable job 25) needs: the ping, the run it belongs
 * to and the session.
 */
public final class PingTimeout {
    public final PingTask task;
    public final int runId;
    public final PingSession session;

    public PingTimeout(PingSession session, PingTask task, int runId) {
        this.session = session;
        this.task = task;
        this.runId = runId;
    }
}
