package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import info.DeviceInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.WifiInfoActivityTest;

@RunWith(RobolectricTestRunner.class)
public class WhoUseWiFiMainActivityTest {

    /** Waits until the progress dialog has been shown `shows` times and is dismissed again. */
    private static ProgressDialog awaitScan(int shows) throws InterruptedException {
        // Up to 400 rounds with a 50 ms sleep each, about 20 s plus looper work, before giving up.
        // Each round idles the main looper so that the dialog show and dismiss posted by the scan
        // actually run.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // frequency counts how often this same dialog object was shown. So awaitScan(2)
            // succeeds only if the rescan shows the dialog the first scan used; a new dialog would
            // count 1 and the wait would time out. isShowing false means the scan has dismissed
            // it.
            if (dialog instanceof ProgressDialog && Collections.frequency(ShadowDialog.getShownDialogs(), dialog) == shows
                    && !dialog.isShowing()) {
                return (ProgressDialog) dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("scan did not finish");
    }

    private static Set<String> shownAddresses(WhoUseWiFiMainActivity activity) {
        // Rows are read through the adapter rather than from the laid-out children, so every row
        // is checked, on screen or not. Their count must equal mDeviceList's size.
        ListAdapter rows = ((ListView) activity.findViewById(R.id.rv_device_list)).getAdapter();
        assertEquals(activity.mDeviceList.size(), rows.getCount());
        Set<String> addresses = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position; that row's
            // tvDeviceIp text is the address collected.
            addresses.add(((TextView) rows.getView(i, null, activity.mRecyclerView).findViewById(R.id.tvDeviceIp)).getText().toString());
        }
        // one row per host
        assertEquals(rows.getCount(), addresses.size());
        return addresses;
    }

    @Test
    public void scansLoopbackSubnetAndRescansWithoutDuplicates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = WifiInfoActivityTest.dhcpInt("127.0.0.1");
        dhcp.netmask = WifiInfoActivityTest.dhcpInt("255.255.255.0");
        shadowOf(wifiManager).setDhcpInfo(dhcp);

        WhoUseWiFiMainActivity activity = Robolectric.buildActivity(WhoUseWiFiMainActivity.class).setup().get();
        // The SSID is expected to keep its surrounding quotes.
        assertEquals("\"HomeNet\"", ((TextView) activity.findViewById(R.id.getway_name)).getText().toString());

        // The first scan starts by itself during setup, so the test only waits for its dialog to
        // close once.
        ProgressDialog dialog = awaitScan(1);
        assertEquals("Scanning Wifi, Please wait...", shadowOf(dialog).getMessage().toString());
        Set<String> first = shownAddresses(activity);
        assertTrue(first.contains("127.0.0.1"));
        // network and broadcast addresses are not hosts
        assertFalse(first.contains("127.0.0.0"));
        assertFalse(first.contains("127.0.0.255"));
        // The first device listed must carry the host name localhost, the usual reverse name of
        // 127.0.0.1.
        assertEquals("localhost", ((DeviceInfo) activity.mDeviceList.get(0)).hostName);

        // The button starts a second scan over the same subnet. Equal address sets show the rescan
        // neither drops hosts nor keeps old rows beside new ones, and shownAddresses has already
        // failed on any repeated address.
        activity.findViewById(R.id.scanhost).performClick();
        awaitScan(2);
        assertEquals(first, shownAddresses(activity));
    }
}
