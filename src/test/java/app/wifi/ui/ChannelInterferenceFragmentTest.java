/*
 * Drives the channel interference view of WiFiAnalyzerMainActivity end to end under Robolectric.
 * The test connects the phone, grants location and feeds one scan result to the shadow
 * WifiManager. It then opens the view by clicking the third tab and idles the main looper so that
 * posted work fills the view. Finally it reads the 13 channel rows, the recommended channels text
 * and the first chart series, and compares them with values worked out by hand.
 */
package app.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;
import org.achartengine.GraphicalView;
import org.achartengine.renderer.XYSeriesRenderer;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.WifiInfoActivityTest;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivityTest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WiFiAnalyzerMainActivityTest.ScanLaterWifiManager.class)
public class ChannelInterferenceFragmentTest {

    /**
     * One network at -50 dBm on channel 6: its own channel loses 0.2 * -50 + 80 = 70 of 500, the
     * neighbours 0.2 * -70 + 72 = 58, the next ones 0.2 * -90 + 64 = 46, each then divided by 5.
     * The average takes the five slots around each channel. The phone is connected to another
     * access point of the same network, so that network's line is drawn thicker.
     */
    @Test
    public void ratesChannelsByTheRule() throws Exception {
        WifiInfoActivityTest.connectWifi();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // 2437 MHz is channel 6, the same mapping WifiUtilsTest checks.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:00:00:06", "[ESS]", -50, 2437)));
        WiFiAnalyzerMainActivity activity = Robolectric.setupActivity(WiFiAnalyzerMainActivity.class);
        activity.tabLayout.getTabAt(2).view.performClick();
        // Idling runs the work that the tab click posted, so the rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListAdapter rows = ((ListView) activity.findViewById(R.id.ci_channel_list)).getAdapter();
        // Ratings divide by 5 and drop the fraction. Channel 6 gives (500 - 70) / 5 = 86. Channels
        // 5 and 7 give 442 / 5 = 88.4, shown as 88. Channels 4 and 8 give 454 / 5 = 90.8, shown as
        // 90.
        int[] rating = {100, 100, 100, 90, 88, 86, 88, 90, 100, 100, 100, 100, 100};
        // Averages take channels n - 2 to n + 2 and also drop the fraction, with the slot below
        // channel 1 counting as 100. Channel 2 is (100 + 100 + 100 + 100 + 90) / 5 = 98. Channel 3
        // is (100 + 100 + 100 + 90 + 88) / 5 = 95.6, shown as 95.
        int[] average = {100, 98, 95, 92, 90, 88, 90, 92, 95, 98, 100, 100, 100};
        for (int i = 0; i < 13; i++) {
            String[] row = (String[]) rows.getItem(i);
            // Each row holds channel, rating and average at indexes 0, 1 and 3, and the message
            // names the channel that failed.
            assertEquals("channel " + (i + 1), (i + 1) + " " + rating[i] + " " + average[i], row[0] + " " + row[1] + " " + row[3]);
        }
        // Channels 1, 11, 12 and 13 all average 100, yet only 1, 11 and 12 are expected in the
        // text.
        assertEquals("Recommended channels: 1, 11, 12",
                ((TextView) activity.findViewById(R.id.ci_recommended_text)).getText().toString());
        GraphicalView chart = (GraphicalView) ((ViewGroup) activity.findViewById(R.id.ci_graph_layout)).getChildAt(0);
        // The first series belongs to the only scanned network, the one the phone shares, and its
        // width is expected to be 5.0.
        assertEquals(5.0f, ((XYSeriesRenderer) chart.renderer.mRenderers.get(0)).mLineWidth, 0.0f);
    }
}
