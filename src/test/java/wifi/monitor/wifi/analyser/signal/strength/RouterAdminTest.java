/*
 * Robolectric tests of the router admin tools: the confirmation screen reports the DHCP gateway,
 * its admin button leads to a WebView opened on that gateway, an HTTP login challenge is answered
 * through a dialog, and the router password list is filtered by brand. The @Before method runs
 * before each test and fakes a connected Wi-Fi network whose gateway is loopback, so every screen
 * built afterwards reads that address. The login test drives the WebView client's callback
 * directly and checks the outcome through a recording handler rather than a real page.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RouterAdminTest {

    /** What the router page's login handler was told. */
    static class RecordingHandler extends HttpAuthHandler {
        String user;
        String password;
        boolean cancelled;

        @Override
        public void proceed(String user, String password) {
            this.user = user;
            this.password = password;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    @Before
    public void connectToWifiWithGateway() {
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1, lowest byte first
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // Registers Wi-Fi as the CONNECTED network type, so a check of the Wi-Fi connection finds
        // it up alongside the DHCP data above.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void adminLoginOpensTheRouterPageAtTheGateway() {
        ConfirmationActivity confirmation = Robolectric.setupActivity(ConfirmationActivity.class);
        assertEquals("127.0.0.1", ((TextView) confirmation.findViewById(R.id.tvGetWayIp)).getText().toString());
        // Under Robolectric the click only records the intent it starts; no activity is launched,
        // which is why the router screen is built separately below.
        confirmation.findViewById(R.id.btnAdminLogin).performClick();
        assertEquals(SetupRouterActivity.class.getName(),
                shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());

        SetupRouterActivity router = Robolectric.setupActivity(SetupRouterActivity.class);
        // The WebView is read from a static field, so it belongs to the activity created most
        // recently, the one built on the line above.
        assertEquals("http://127.0.0.1", shadowOf(SetupRouterActivity.webView).getLastLoadedUrl());
    }

    @Test
    public void httpAuthAsksForTheLoginAndProceedsWithIt() {
        Robolectric.setupActivity(SetupRouterActivity.class);
        WebView webView = SetupRouterActivity.webView;
        RecordingHandler handler = new RecordingHandler();
        // Calling the client's callback by hand stands in for the router demanding a login for
        // realm "Router" at host 127.0.0.1.
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "Router");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.routerUser)).setText("admin");
        ((EditText) dialog.findViewById(R.id.routerPassword)).setText("secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs tasks posted to the main looper, so any work the button click posts has finished
        // before the handler is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("admin", handler.user);
        assertEquals("secret", handler.password);

        // A fresh handler for a second challenge shows that the negative button cancels and never
        // calls proceed, so user stays null.
        RecordingHandler second = new RecordingHandler();
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, second, "127.0.0.1", "Router");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(true, second.cancelled);
        assertNull(second.user);
    }

    @Test
    public void routerListShowsEveryEntryAndTheBrandSearchNarrowsIt() {
        RouterPasswordActivity screen = Robolectric.setupActivity(RouterPasswordActivity.class);
        ListView list = screen.findViewById(R.id.recyclerview);
        // The expected count comes from the resource array itself, so the test keeps working when
        // router entries are added or removed.
        int entries = screen.getResources().obtainTypedArray(R.array.routersData).length();
        assertEquals(entries, list.getAdapter().getCount());

        ((EditText) screen.findViewById(R.id.simpleSearchView)).setText("NETGEAR");
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a new row for position 0, the only entry
        // left after filtering.
        TextView brand = list.getAdapter().getView(0, null, list).findViewById(R.id.txtBrand);
        assertEquals("Netgear", brand.getText().toString());
    }
}
