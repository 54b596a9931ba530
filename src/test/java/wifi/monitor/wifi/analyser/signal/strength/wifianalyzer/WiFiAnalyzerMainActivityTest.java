/*
 * Exercises three tabs of the analyzer screen — connection, network status and channels — over
 * Wi-Fi state set up in setUp. setUp grants location access and installs three scan results, a
 * DHCP record and a connection to "Beta" at 2437 MHz and -60 dBm. ScanLaterWifiManager is
 * installed for the whole class through @Config and makes startScan send nothing. Scan results
 * therefore change only when a test edits the shared results list and sends the broadcast itself.
 * openTab builds the activity, clicks a tab and drains the main looper before any view is read.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import wifi.monitor.wifi.analyser.signal.strength.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WiFiAnalyzerMainActivityTest.ScanLaterWifiManager.class)
public class WiFiAnalyzerMainActivityTest {

    /**
     * The screens ask for a new scan on every scan-results broadcast. The stock shadow answers each
     * request with a broadcast at once, which never lets the looper go idle; here the results come
     * only with the broadcasts the test sends, as when a device finishes the scan later.
     */
    @Implements(WifiManager.class)
    public static class ScanLaterWifiManager extends ShadowWifiManager {
        @Implementation
        @Override
        protected boolean startScan() {
            // Reporting success keeps callers on their normal path while no broadcast follows.
            return true;
        }
    }

    private WifiManager wifiManager;
    /**
     * A growable ArrayList, because the status test adds a fourth network; a bare Arrays.asList
     * list would throw on add.
     */
    private final List<ScanResult> results = new ArrayList<>(Arrays.asList(
            ShadowScanResult.newInstance("Alpha", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -70, 2412),
            ShadowScanResult.newInstance("Beta", "aa:bb:cc:00:00:02", "[WPA2-PSK-CCMP][ESS]", -50, 2437),
            ShadowScanResult.newInstance("Gamma", "aa:bb:cc:00:00:03", "[WEP]", -65, 2462)));

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(results);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100A8C0;
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connection names Beta by both SSID and BSSID, but at -60 dBm rather than Beta's scan
        // level of -50. The expected 80% and gauge value of 40 match the -60.
        shadowOf(info).setSSID("Beta");
        shadowOf(info).setBSSID("aa:bb:cc:00:00:02");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private static String text(WiFiAnalyzerMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WiFiAnalyzerMainActivity openTab(int position) {
        WiFiAnalyzerMainActivity activity = Robolectric.setupActivity(WiFiAnalyzerMainActivity.class);
        // Clicking the tab's view selects it the way a tap would. Idling then runs the fragment
        // change and posted work, so the tab's views exist when the test reads them.
        activity.tabLayout.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void connectionTabShowsTheConnectedNetwork() {
        WiFiAnalyzerMainActivity activity = openTab(0);
        // Two seconds of looper time let delayed updates and the gauge animation finish before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("\"Beta\"", text(activity, R.id.cinf_ssid_view));
        assertEquals("6", text(activity, R.id.cinf_channel_view));
        assertEquals("2437", text(activity, R.id.cinf_frequency_view));
        assertEquals("80%", text(activity, R.id.cinf_strength_percent_progressbar_now_textView));
        assertEquals("WPA2", text(activity, R.id.cinf_encryption_view));
        assertEquals("192.168.0.1", text(activity, R.id.cinf_gateway_view));
        // The gauge needle animates to rssi + 100
        assertEquals(40.0, ((SpeedometerGauge) activity.findViewById(R.id.speedometer)).getSpeed(), 0.01);
    }

    @Test
    public void statusTabListsNetworksAndRefreshesOnScanResults() {
        WiFiAnalyzerMainActivity activity = openTab(1);
        ListView list = activity.findViewById(R.id.ns_network_list);
        // One list row per scan result.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Available networks: 3", text(activity, R.id.ns_count_text));
        assertEquals("Connected to: \"Beta\"", text(activity, R.id.ns_connected_text));

        // A slower refresh rate, so only the broadcast refreshes below
        activity.findViewById(R.id.ns_refresh_rate_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This picks the fourth choice in the rate dialog; the interval text checked below shows
        // it is 10 s.
        shadowOf(dialog).clickOnItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Lets the restarted timer's first run (at once, on its own thread) arrive before the change
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // Wrapped because the test method declares no checked exceptions.
            throw new AssertionError(e);
        }
        // This second idle runs what the timer thread posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Refresh interval: 10 s", text(activity, R.id.ns_interval_text));

        // Delta is added to the shared list, and the list is handed to the shadow again. Only the
        // broadcast brings it to the screen, because startScan sends nothing and the 10 s interval
        // has not yet passed.
        results.add(ShadowScanResult.newInstance("Delta", "aa:bb:cc:00:00:04", "[ESS]", -85, 2442));
        shadowOf(wifiManager).setScanResults(results);
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Idling delivers the broadcast to the activity's receiver and runs the refresh.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ListView) activity.findViewById(R.id.ns_network_list)).getAdapter().getCount());
        assertEquals("Available networks: 4", text(activity, R.id.ns_count_text));
    }

    @Test
    public void channelTabRecommendsChannelsAwayFromTheOtherNetworks() {
        WiFiAnalyzerMainActivity activity = openTab(2);
        // Alpha (1) and Gamma (11) count against channels; the connected Beta (6) does not
        String recommended = text(activity, R.id.ci_recommended_text);
        assertEquals("Recommended channels: 6, 5, 7", recommended);
        // The leading space in " 1," keeps it from matching inside 11.
        assertFalse(recommended.contains(" 1,") || recommended.contains("11"));
        assertEquals("Connected to: \"Beta\"", text(activity, R.id.ci_connected_text));
        assertEquals("Channel: 6", text(activity, R.id.ci_channel_text));
        // Beta is the only network on channel 6.
        assertEquals("Networks on this channel: 1", text(activity, R.id.ci_networks_on_channel_text));
        assertEquals("Valuation of your channel: 10/10", text(activity, R.id.ci_valuation_text));
        // {channel, rating, networks, average rating}
        ListView channels = activity.findViewById(R.id.ci_channel_list);
        // There are 13 rows, one per channel counting from 1, so item index 5 is channel 6 and
        // index 10 is channel 11.
        assertEquals(13, channels.getAdapter().getCount());
        // Channels 1, 6 and 11 each hold one network and rate 86. The average column gives 100
        // only for channel 6, the connected network's channel, and 89 for channels 1 and 11.
        assertEquals("[1, 86, 1, 89]", Arrays.toString((String[]) channels.getAdapter().getItem(0)));
        assertEquals("[6, 86, 1, 100]", Arrays.toString((String[]) channels.getAdapter().getItem(5)));
        assertEquals("[11, 86, 1, 89]", Arrays.toString((String[]) channels.getAdapter().getItem(10)));
    }
}
