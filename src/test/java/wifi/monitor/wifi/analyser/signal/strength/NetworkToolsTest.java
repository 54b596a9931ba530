/*
 * Tests the network tool menu, and the ping and trace route screens against the loopback address.
 * Results arrive asynchronously and reach the views through the main looper, so the tests poll
 * with a helper that sleeps and drains the looper until a condition holds. The trace screen keeps
 * a trace helper with a run id and a pending timeout. An empty host is refused before any run
 * starts, and firing the timeout ends the trace with a toast and no hops.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import traceroute.TraceHop;

@RunWith(RobolectricTestRunner.class)
public class NetworkToolsTest {

    /**
     * Polls the condition every 50 ms for up to 20 seconds of wall-clock time. After each sleep it
     * idles the paused main looper so results posted from other threads reach the views, and it
     * fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void toolButtonsOpenPingAndTraceRoute() {
        NetworkToolActivity screen = Robolectric.setupActivity(NetworkToolActivity.class);
        screen.findViewById(R.id.btnPing).performClick();
        // Each tool button starts its own screen, and every check removes the intent it reads.
        assertEquals(PingTestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btnTraceRoute).performClick();
        assertEquals(TraceRouteTestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pingingLocalhostShowsPingsReplies() throws Exception {
        PingTestActivity screen = Robolectric.setupActivity(PingTestActivity.class);
        ((EditText) screen.findViewById(R.id.address)).setText("127.0.0.1");
        screen.findViewById(R.id.ping).performClick();
        TextView log = screen.findViewById(R.id.log);
        // The log grows as replies arrive. The summary line containing packets transmitted marks
        // the end, by which point the first reply line must be present.
        waitFor(() -> log.getText().toString().contains("packets transmitted"));
        assertTrue(log.getText().toString().contains("bytes from 127.0.0.1: icmp_seq=1"));
    }

    @Test
    public void traceToLocalhostListsOneSuccessfulHop() throws Exception {
        TraceRouteTestActivity screen = Robolectric.setupActivity(TraceRouteTestActivity.class);
        ((EditText) screen.findViewById(R.id.editTextPing)).setText("127.0.0.1");
        screen.findViewById(R.id.buttonLaunch).performClick();
        // The progress bar shows as soon as the trace starts and hides when the trace ends, which
        // the wait uses as its finish signal.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        waitFor(() -> screen.progressBar.getVisibility() == View.GONE);

        ListView list = screen.findViewById(R.id.listViewTraceroute);
        // Loopback is reached in one hop, so the list holds exactly one successful entry. Its row
        // shows the literal address both as the host and in parentheses.
        assertEquals(1, list.getAdapter().getCount());
        TraceHop hop = (TraceHop) screen.traceList.get(0);
        assertTrue(hop.successful);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("127.0.0.1 (127.0.0.1)", ((TextView) row.findViewById(R.id.textViewIp)).getText().toString());
    }

    @Test
    public void emptyHostIsRefused() {
        TraceRouteTestActivity screen = Robolectric.setupActivity(TraceRouteTestActivity.class);
        ((EditText) screen.findViewById(R.id.editTextPing)).setText("  ");
        // A host of only spaces counts as empty: the toast shows, the progress bar stays gone, and
        // the run id stays 0, so no run was started.
        screen.findViewById(R.id.buttonLaunch).performClick();
        assertEquals("Please enter a host", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(0, screen.traceHelper.currentRunId);
    }

    @Test
    public void aPingTimeoutStopsTheTrace() throws Exception {
        TraceRouteTestActivity screen = Robolectric.setupActivity(TraceRouteTestActivity.class);
        ((EditText) screen.findViewById(R.id.editTextPing)).setText("127.0.0.1");
        screen.findViewById(R.id.buttonLaunch).performClick();
        // The ping's timeout fires before its answer reaches the screen.
        screen.traceHelper.pendingTimeout.run();
        // Firing the timeout shows its string as a toast and hides the progress bar at once.
        assertEquals(screen.getString(R.string.timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Half a second and a looper drain give a late answer time to be posted, yet the list
        // stays empty, so the results of a run that timed out are not listed.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.traceList.isEmpty());
    }
}
