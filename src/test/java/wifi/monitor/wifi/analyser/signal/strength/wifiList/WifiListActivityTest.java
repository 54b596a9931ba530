/*
 * Checks the Wi-Fi list screen against three scan results put on the shadow WifiManager in setUp.
 * One test grants location access first and expects rows sorted strongest signal first, each with
 * its frequency, channel, security, level and percent. The other test starts without the grant and
 * expects a permission request and a visible searching text. It then grants the permissions, calls
 * the permission callback by hand and expects the list to fill. rows() forces measure and layout
 * of the RecyclerView so that its row views exist to be read.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

import wifi.monitor.wifi.analyser.signal.strength.R;

@RunWith(RobolectricTestRunner.class)
public class WifiListActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Three networks with different levels and bands: Home at -80 dBm on 2412 MHz with WPA2,
        // Office at -55 dBm on 2437 MHz with WEP, and Cafe at -65 dBm on 5180 MHz with only [ESS].
        // Both tests read these.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP][ESS]", -80, 2412),
                ShadowScanResult.newInstance("Office", "aa:bb:cc:00:00:02", "[WEP]", -55, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:00:00:03", "[ESS]", -65, 5180)));
    }

    // The rows shown by the list, top to bottom, as "name|frequency|channel|security|level|percent"
    private static List<String> rows(WifiListActivity activity) {
        // Idling first lets posted adapter updates land before the list is read.
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup list = activity.findViewById(R.id.wifiListRecyclerView);
        // A RecyclerView creates its row views only during layout, so the list is measured and
        // laid out at a fixed 1080 by 1920 px. Only rows placed within that height become children
        // and get read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.wl_name) + "|" + text(row, R.id.wl_frequency) + "|" + text(row, R.id.wl_channel)
                    + "|" + text(row, R.id.wl_security) + "|" + text(row, R.id.wl_level) + "|" + text(row, R.id.wl_percent));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsScanResultsStrongestFirstWithChannelsAndSecurity() {
        // Permission is granted before the activity is built, so it lists networks at once instead
        // of asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiListActivity activity = Robolectric.setupActivity(WifiListActivity.class);

        assertEquals("3", ((TextView) activity.findViewById(R.id.txtWiFiListCount)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.txtSearchingWifi).getVisibility());
        // Rows are sorted by level: -55, then -65, then -80. BSSIDs appear in upper case. 2437,
        // 5180 and 2412 MHz give channels 6, 36 and 1. Capabilities of only [ESS] show as Open.
        // Each percent here equals 2 × (level + 100); for example, -65 gives 70.
        assertEquals(Arrays.asList(
                "Office [AA:BB:CC:00:00:02]|2437 MHz|Channel 6|WEP|-55 dBm|90%",
                "Cafe [AA:BB:CC:00:00:03]|5180 MHz|Channel 36|Open|-65 dBm|70%",
                "Home [AA:BB:CC:00:00:01]|2412 MHz|Channel 1|WPA2|-80 dBm|40%"), rows(activity));
    }

    @Test
    public void asksForLocationAndListsOnceGranted() {
        // Without a grant, setup makes the activity request location access and show its searching
        // text.
        WifiListActivity activity = Robolectric.setupActivity(WifiListActivity.class);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtSearchingWifi).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric records the request but delivers no answer. So the test grants both
        // permissions, then calls the callback itself with request code 1 and both results 0,
        // which is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});

        assertEquals("3", ((TextView) activity.findViewById(R.id.txtWiFiListCount)).getText().toString());
        assertEquals(3, rows(activity).size());
    }
}
