/*
 * Runs a hop-by-hop trace on the UI thread. start bumps the run id and pings with TTL 1. Each
 * finished PingTask calls back onHop, which records the hop and pings the next TTL. Every ping
 * arms one timeout on the main-thread handler and replaces the previous one, so at most one
 * timeout is pending. Results of an older run are recognised by comparing the task's run id with
 * currentRunId.
 */
package ping;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import traceroute.TraceHop;

import wifi.monitor.wifi.analyser.signal.strength.TraceRouteTestActivity;

import app.ui.UiThreadRunnable;

/**
 * Traceroute by ping: pings the host with TTL 1, 2, ... and lists who answers at each step, until
 * the host itself answers or MAX_HOPS is reached. Each ping has a timeout (UiThreadRunnable job 25) that stops
 * the trace.
 */
public final class PingSession {
    public static final int MAX_HOPS = 30;
    /**
     * (2 + 8) * 1000 = 10000 ms: ping's own wait for an answer plus slack for starting the process
     * and reading its output.
     */
    public static final long TIMEOUT_MS = (PingTask.WAIT_SECONDS + 8) * 1000L;

    public final TraceRouteTestActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Bumped by every start, so answers and timeouts of an older trace are ignored. */
    public int currentRunId;
    public UiThreadRunnable pendingTimeout;

    public PingSession(TraceRouteTestActivity activity) {
        this.activity = activity;
    }

    public void start(String host) {
        currentRunId++;
        ping(host, 1);
    }

    void ping(String host, int ttl) {
        PingTask task = new PingTask(this, host, ttl, currentRunId);
        // Only the latest ping's timeout stays queued, so an earlier timeout cannot fire in the
        // middle of a later hop.
        if (pendingTimeout != null) {
            handler.removeCallbacks(pendingTimeout);
        }
        pendingTimeout = new UiThreadRunnable(25, new PingTimeout(this, task, currentRunId));
        handler.postDelayed(pendingTimeout, TIMEOUT_MS);
        task.execute();
    }

    /** Called on the UI thread when a ping has finished. */
    void onHop(PingTask task, TraceHop hop) {
        // Drops results of a superseded run, and of a ping the timeout already gave up on, so they
        // cannot add rows or chain further pings.
        if (task.runId != currentRunId || task.timedOut) {
            return;
        }
        // The ping answered in time, so its timeout must not fire after the hop has been handled.
        handler.removeCallbacks(pendingTimeout);
        if (task.error != null) {
            Toast.makeText(activity, task.error, Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.traceList.add(hop);
        activity.traceListAdapter.notifyDataSetChanged();
        // Stops at the host's own reply or at TTL 30; otherwise the next ping uses ttl + 1, e.g. 3
        // after 2.
        if (task.reachedHost || task.ttl >= MAX_HOPS) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            ping(task.host, task.ttl + 1);
        }
    }
}
