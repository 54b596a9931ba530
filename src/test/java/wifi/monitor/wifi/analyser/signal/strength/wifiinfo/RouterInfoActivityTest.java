/*
 * Sets up a connected Wi-Fi state through WifiInfoActivityTest.connectWifi and opens the router
 * info screen. It compares the gateway, subnet mask, router MAC, both DNS servers, broadcast
 * address, frequency and channel texts with fixed expected values. The device's internal IP is
 * checked only for its label. The device MAC is compared with what WifiHelper reports, so neither
 * of these two depends on the machine running the test.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiinfo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import helpers.WifiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.WifiInfoActivityTest;

@RunWith(RobolectricTestRunner.class)
public class RouterInfoActivityTest {

    private static String text(RouterInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRouterAndDeviceDetails() throws Exception {
        WifiInfoActivityTest.connectWifi();
        RouterInfoActivity activity = Robolectric.buildActivity(RouterInfoActivity.class).setup().get();

        assertEquals("192.168.1.1", text(activity, R.id.txtWiFiGateway));
        assertEquals("255.255.255.0", text(activity, R.id.txtWiFiSubnetMask));
        assertEquals("aa:bb:cc:dd:ee:ff", text(activity, R.id.txtWiFiMACAddress));
        assertEquals("8.8.8.8", text(activity, R.id.txtWiFiDNSAddress1));
        assertEquals("1.1.1.1", text(activity, R.id.txtWiFiDNSAddress2));
        assertEquals("192.168.1.255", text(activity, R.id.txtWiFiBroadcastAddress));
        assertEquals("2437MHz", text(activity, R.id.txtWiFiFrequency));
        // 2437 MHz is channel 6 of the 2.4 GHz band.
        assertEquals("ch 6 - 2.4ghz", text(activity, R.id.txtWiFiChannel));
        // Only the prefix is checked, so any address after the label passes.
        assertEquals(true, text(activity, R.id.txtDeviceInternalIP).startsWith("Internal IP "));
        // The expected MAC is read from WifiHelper itself, so this checks the label and its
        // wiring, not a particular address.
        assertEquals("Device Mac Address " + new WifiHelper(activity).getMacAddress(), text(activity, R.id.txtDeviceMACAddress));
    }
}
