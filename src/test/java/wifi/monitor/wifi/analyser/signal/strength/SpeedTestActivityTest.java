/*
 * Runs complete speed tests against a local SpeedTestServer started once per class on a free port,
 * whose address reaches the app through the "wifi.speedtest.url" system property. Each run is
 * started with the start button and counted as finished when the result button becomes visible,
 * with waitFor polling while background work posts to the main looper. Tests then check the shown
 * values, the stored row in tbl_SpeedTest and its deletion, the choice of the nearest server whose
 * sponsor is not excluded, the toast shown when no server qualifies, and the speed-to-dial
 * mapping.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import server.SpeedTestServer;
import speedtest.ServerListLoader;

import app.model.DatabaseHelper;

// Conscrypt, which Robolectric installs first, breaks the JDK's own TLS (used by the app's https
// connections and the test server).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    /**
     * Shared by all tests in the class; port 0 makes the system pick a free port, which url() and
     * socket report.
     */
    private static SpeedTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SpeedTestServer.start(0);
        // Set before any activity is created, so every test in the class sends its traffic to the
        // local server.
        System.setProperty("wifi.speedtest.url", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("wifi.speedtest.url");
        server.stop();
    }

    /**
     * Polls every 50 ms and idles the main looper each time, so results posted from background
     * threads reach the views; after 60 s fail throws an AssertionError, which ends the loop.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Strips a trailing " ms", so a ping text like "23 ms" parses as 23.0; download and upload
     * texts must already be plain numbers or parseDouble throws.
     */
    private static double number(View root, int id) {
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString().replace(" ms", ""));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The result button turning VISIBLE is the only signal used to decide that the run has
     * finished.
     */
    private static SpeedTestActivity runTest(SpeedTestActivity screen) throws InterruptedException {
        screen.findViewById(R.id.startButton).performClick();
        waitFor(() -> screen.resultButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void aRunShowsItsSpeedsAndIsListedInTheResults() throws Exception {
        SpeedTestActivity screen = runTest(Robolectric.setupActivity(SpeedTestActivity.class));
        View root = screen.getWindow().getDecorView();
        assertEquals("Restart Test", screen.testText.getText().toString());
        // With a delta of 0.0, any value other than exactly zero passes, so this only proves that
        // a measurement was shown.
        assertNotEquals(0.0, number(root, R.id.pingTextView), 0.0);
        assertNotEquals(0.0, number(root, R.id.downloadTextView), 0.0);
        assertNotEquals(0.0, number(root, R.id.uploadTextView), 0.0);

        screen.resultButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WifiResultActivity.class.getName(), next.getComponent().getClassName());
        // The results screen is built from the captured intent, so any extras it carries are
        // delivered as in a real start.
        WifiResultActivity results = Robolectric.buildActivity(WifiResultActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView list = results.findViewById(R.id.rvSpeedTest);
        assertEquals(1, list.getAdapter().getCount());
        // getChildAt works only because setup and idle have laid out the list; the row must match
        // the values on the speed screen.
        View row = list.getChildAt(0);
        assertEquals(text(root, R.id.tvNetworkName), text(row, R.id.tvNetworkName));
        assertEquals("127.0.0.1:" + server.socket.getLocalPort(), text(row, R.id.hostName));
        assertEquals(text(root, R.id.downloadTextView), text(row, R.id.tvDownload));
        assertEquals(text(root, R.id.uploadTextView), text(row, R.id.tvUpload));

        row.findViewById(R.id.btnDelete).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        // Reads the table directly, confirming that the delete removed the stored row and not only
        // the list item.
        try (Cursor rows = new DatabaseHelper(results, 1).getReadableDatabase().rawQuery("select * from tbl_SpeedTest", null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void theNearestServerNotExcludedIsTested() throws Exception {
        SpeedTestActivity screen = Robolectric.setupActivity(SpeedTestActivity.class);
        // A hand-built loader marked finished with three entries placed at known distances from
        // the given coordinates.
        ServerListLoader list = new ServerListLoader();
        list.latitude = 52.52;
        list.longitude = 13.405;
        String here = "127.0.0.1:" + server.socket.getLocalPort();
        // Same place but excluded; Paris (about 880 km) is the nearest left; New York is farther.
        addServer(list, 1, "52.52", "13.405", "Excluded", "127.0.0.1:1");
        addServer(list, 2, "48.85", "2.35", "Paris", here);
        addServer(list, 3, "40.71", "-74.0", "New York", "127.0.0.1:1");
        list.finished = true;
        // Excluding by sponsor name removes the entry at the exact location, leaving Paris as the
        // nearest choice.
        screen.excludedSponsors.add("Excluded");
        screen.serverListLoader = list;
        runTest(screen);
        try (Cursor rows = new DatabaseHelper(screen, 1).getReadableDatabase().rawQuery("select host_name from tbl_SpeedTest", null)) {
            rows.moveToFirst();
            // Only the Paris entry points at the test server; the others use port 1, so the stored
            // host proves that Paris was tested.
            assertEquals(here, rows.getString(0));
        }
    }

    @Test
    public void noServerToChooseShowsTheHostLocationToast() throws Exception {
        SpeedTestActivity screen = Robolectric.setupActivity(SpeedTestActivity.class);
        ServerListLoader list = new ServerListLoader();
        // The only server is excluded, so no host is left to choose and the run ends with a toast
        // instead of results.
        addServer(list, 1, "52.52", "13.405", "Excluded", "127.0.0.1:1");
        list.finished = true;
        screen.excludedSponsors.add("Excluded");
        screen.serverListLoader = list;
        screen.findViewById(R.id.startButton).performClick();
        // The result button never appears on this path, so the wait is on the toast text instead.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There was a problem in getting Host Location. Try again later.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * hostUrls maps each id to its upload URL; hostDetails holds, in order, latitude, longitude,
     * sponsor, two empty fields, sponsor again and the host.
     */
    private static void addServer(ServerListLoader list, int id, String lat, String lon, String sponsor, String host) {
        list.hostUrls.put(id, "http://" + host + "/speedtest/upload.php");
        list.hostDetails.put(id, Arrays.asList(lat, lon, sponsor, "", "", sponsor, host));
    }

    @Test
    public void speedToScoreFollowsTheDialSegments() {
        // The asserted points trace the dial: 0.5 Mbps gives 15 and 1 gives 30, then 10, 20, 30
        // and 50 give 90, 120, 150 and 180, 100 gives 240, and 150 is held at the same 240.
        assertEquals(15, SpeedTestActivity.speedToScore(0.5));
        assertEquals(30, SpeedTestActivity.speedToScore(1));
        assertEquals(90, SpeedTestActivity.speedToScore(10));
        assertEquals(120, SpeedTestActivity.speedToScore(20));
        assertEquals(150, SpeedTestActivity.speedToScore(30));
        assertEquals(180, SpeedTestActivity.speedToScore(50));
        assertEquals(240, SpeedTestActivity.speedToScore(100));
        assertEquals(240, SpeedTestActivity.speedToScore(150));
    }
}
