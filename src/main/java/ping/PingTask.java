/*
 * Runs one system ping with a given TTL on a background thread and turns its output into a
 * TraceHop. onPostExecute hands that hop to PingSession.onHop on the UI thread. The first output
 * line that is a reply or a time-exceeded notice becomes the hop, and a reply also sets
 * reachedHost. An exit status above 1, or an exception, leaves an error message, and the session
 * shows that message instead of the hop.
 */
package ping;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import traceroute.TraceHop;

/**
 * One traceroute probe: a single system ping with the given TTL. Its result is the hop that
 * answered, or an unsuccessful hop when none did.
 */
public final class PingTask extends AsyncTask<Void, Void, TraceHop> {
    /** Seconds ping waits for an answer. */
    public static final int WAIT_SECONDS = 2;

    /**
     * "64 bytes from host (1.2.3.4): icmp_seq=1 ttl=64 time=0.03 ms" (a reply) or
     * "From host (1.2.3.4) icmp_seq=1 Time to live exceeded"; the "(ip)" part appears only when
     * the address has a name.
     */
    static final Pattern ANSWER = Pattern.compile(
            "^(?:\\d+ bytes from|From) ([^\\s:()]+)(?: \\(([^()]+)\\))?:? .*?(?:time=([\\d.]+) ms|Time to live exceeded)");

    public final PingSession session;
    public final String host;
    public final int ttl;
    public final int runId;
    /** Set by the timeout before it cancels this task. */
    public boolean timedOut;
    /** Whether the answer came from the host itself (a reply, not a time-exceeded). */
    public boolean reachedHost;
    /** ping's own error text (e.g. an unknown host) when it could not ping at all. */
    public String error;

    public PingTask(PingSession session, String host, int ttl, int runId) {
        this.session = session;
        this.host = host;
        this.ttl = ttl;
        this.runId = runId;
    }

    /**
     * Turns one line of ping output into a hop, or null when the line is neither a reply nor a
     * time-exceeded. elapsedMs is used when the line carries no time of its own.
     */
    public static TraceHop parseLine(String line, float elapsedMs) {
        // Trimming lets the ^ anchor match lines that ping prints with leading spaces.
        Matcher m = ANSWER.matcher(line.trim());
        if (!m.find()) {
            return null;
        }
        String name = m.group(1);
        // Without a parenthesised address, the name is itself the numeric address, so it fills
        // both fields.
        String ip = m.group(2) != null ? m.group(2) : name;
        // Time-exceeded lines carry no time=, so the caller's measured elapsed time is used, e.g.
        // 37 ms since the process started.
        float time = m.group(3) != null ? Float.parseFloat(m.group(3)) : elapsedMs;
        return new TraceHop(true, name, ip, time);
    }

    @Override
    protected TraceHop doInBackground(Void... params) {
        TraceHop hop = null;
        long start = SystemClock.elapsedRealtime();
        try {
            // -c 1 sends one probe, -t sets its TTL and -W bounds the wait at 2 s. Joining stderr
            // into stdout makes ping's error text arrive as an ordinary line, so it can become
            // last.
            Process process = new ProcessBuilder("ping", "-c", "1", "-t", String.valueOf(ttl),
                    "-W", String.valueOf(WAIT_SECONDS), host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            String last = null;
            while ((line = reader.readLine()) != null) {
                last = line;
                // Only the first matching line counts. Later lines are still read so that last
                // ends up holding ping's final line.
                if (hop == null) {
                    hop = parseLine(line, SystemClock.elapsedRealtime() - start);
                    reachedHost = hop != null && !line.contains("Time to live exceeded");
                }
            }
            reader.close();
            // Exit status 1 only means no answer; 2 and above mean ping could not run.
            if (process.waitFor() > 1) {
                error = last;
            }
        } catch (Exception e) {
            error = e.getMessage();
        }
        // When nothing answered, the hop is "*" for name and address, is unsuccessful, and carries
        // the full elapsed time.
        return hop != null ? hop : new TraceHop(false, "*", "*", SystemClock.elapsedRealtime() - start);
    }

    @Override
    protected void onPostExecute(TraceHop hop) {
        session.onHop(this, hop);
    }
}
