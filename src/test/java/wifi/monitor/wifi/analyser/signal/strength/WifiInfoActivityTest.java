/*
 * Tests the Wi-Fi details screen against a faked connection to "HomeNet" and a local IpEchoServer,
 * started fresh for each test, whose URL reaches the app through RequestBuilder.ADDRESS_PROPERTY.
 * The screen's external-IP lookup runs off the main thread, so awaitExternalIp waits for its field
 * and then idles the looper before any text is read. The tests cover the shown connection fields,
 * the empty result when the echo server is down, and the ad behaviour on a Play Store install with
 * Wi-Fi transport. dhcpInt and connectWifi are public and static, so they work without a test
 * instance.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import helpers.WifiHelper;

import http.RequestBuilder;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import server.IpEchoServer;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;

import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoActivityTest {

    /**
     * Started before and stopped after each test, so the test that stops it early affects no other
     * test.
     */
    private IpEchoServer echo;

    /** DhcpInfo form of a dotted address: first octet in the lowest byte. */
    public static int dhcpInt(String ip) throws Exception {
        byte[] b = InetAddress.getByName(ip).getAddress();
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    /** Wi-Fi connected to "HomeNet" as 192.168.1.23/24 behind 192.168.1.1. */
    public static void connectWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is set without quotes; the getter returns it wrapped in quotes, as asserted
        // below.
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = dhcpInt("192.168.1.23");
        dhcp.netmask = dhcpInt("255.255.255.0");
        dhcp.gateway = dhcpInt("192.168.1.1");
        dhcp.dns1 = dhcpInt("8.8.8.8");
        dhcp.dns2 = dhcpInt("1.1.1.1");
        dhcp.serverAddress = dhcpInt("192.168.1.2");
        // The lease length is in seconds and is shown as "86400 seconds".
        dhcp.leaseDuration = 86400;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }

    @Before
    public void setUp() throws Exception {
        connectWifi();
        echo = IpEchoServer.start(0);
        // Set after start, so the URL includes the port that was actually bound.
        System.setProperty(RequestBuilder.ADDRESS_PROPERTY, echo.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(RequestBuilder.ADDRESS_PROPERTY);
        echo.stop();
    }

    /** Lets WifiInfoTask finish in the background and run its onPostExecute. */
    private static void awaitExternalIp(WifiInfoActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.externalIpText == null; i++) {
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(WifiInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsConnectionDetailsAndExternalIpFromEchoServer() throws Exception {
        WifiInfoActivity activity = Robolectric.buildActivity(WifiInfoActivity.class).setup().get();
        awaitExternalIp(activity);

        // The SSID is read back through the manager, so the expected texts use the same quoted
        // form the screen receives.
        String ssid = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
        assertEquals("\"HomeNet\"", ssid);
        assertEquals(ssid, text(activity, R.id.txtssid));
        assertEquals("Connected to " + ssid, text(activity, R.id.textView2));
        assertEquals("aa:bb:cc:dd:ee:ff", text(activity, R.id.txtbssid));
        assertEquals("192.168.1.23", text(activity, R.id.txtphoneip));
        // The screen puts a space before the MAC address.
        assertEquals(" " + new WifiHelper(activity).getMacAddress(), text(activity, R.id.txtmacad));
        assertEquals("255.255.255.0", text(activity, R.id.txtnetmask));
        assertEquals("192.168.1.1", text(activity, R.id.txtgatewayip));
        assertEquals("8.8.8.8", text(activity, R.id.txtdns1));
        assertEquals("1.1.1.1", text(activity, R.id.txtdns2));
        assertEquals("192.168.1.2", text(activity, R.id.txtdhcpserver));
        assertEquals("86400 seconds", text(activity, R.id.txtleasetime));
        assertEquals("72 Mbps", text(activity, R.id.txtlinkspeed));
        // the echo server answers with the caller's address
        assertEquals("127.0.0.1", text(activity, R.id.txtExternalIp));
    }

    @Test
    public void echoServerDownRunsFallbackAndKeepsLayoutText() throws Exception {
        // Stopped before the screen is built, so the lookup finds no server from the start.
        echo.stop();
        WifiInfoActivity activity = Robolectric.buildActivity(WifiInfoActivity.class).setup().get();
        awaitExternalIp(activity);

        // only the page-fetch fallback's IOException branch stores ""
        assertEquals("", activity.externalIpText);
        assertEquals("", text(activity, R.id.txtExternalIp));
        // The empty text leaves the layout's "N/A" hint visible, while the local address still
        // shows.
        assertEquals("N/A", ((TextView) activity.findViewById(R.id.txtExternalIp)).getHint().toString());
        assertEquals("192.168.1.23", text(activity, R.id.txtphoneip));
    }

    @Test
    public void aStoreInstallKeepsOneBannerAndShowsTheInterstitialBeforeLeaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network a Wi-Fi transport and records the Play Store as installer, then
        // runs the application's onCreate again so it sees both.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        ((ApplicationClass) app).onCreate();
        ActivityController<WifiInfoActivity> controller = Robolectric.buildActivity(WifiInfoActivity.class).setup();
        // A pause and resume act like a return to the screen; the single child checked below shows
        // the banner is not added twice.
        controller.pause().resume(); // a return to the screen
        WifiInfoActivity activity = controller.get();
        awaitExternalIp(activity);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_layout)).getChildCount());

        // A one-element array lets the anonymous class write its result; it starts true so the
        // assert also fails if show is never called.
        boolean[] finishingWhenShown = {true};
        // A stub replaces the interstitial and records whether the activity was already finishing
        // when the ad was shown over it.
        activity.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity shownOver) {
                finishingWhenShown[0] = shownOver.isFinishing();
            }
        };
        activity.onBackPressed();
        assertFalse(finishingWhenShown[0]);
    }
}
