/*
 * Tests the home screen against a prepared device: a Wi-Fi connection with a known gateway and
 * network name, a Wi-Fi transport on the active network, and location turned on. The screen reads
 * these to show the gateway and the SSID, and asks for location permission with request code 112.
 * It handles a denial either by asking again or by sending the user to app settings, and it opens
 * a settings dialog when location is off. Each tool button and menu item leads to its screen or
 * intent, and a banner shows only after a store install has been recorded.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.whousewifi.WhoUseWiFiMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifiList.WifiListActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifiinfo.RouterInfoActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared between setUp and the helpers, so every test works against the same connectivity
     * manager whose state setUp prepared.
     */
    private Application app;
    private ConnectivityManager cm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1
        // The screen formats the gateway starting from its lowest byte, which is how the value
        // above becomes the address asserted in showsGatewayAndSsid.
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(wifi).setConnectionInfo(info);
        // The screen picks between showing the network name and showing No Network from the
        // transports in the active network's capabilities.
        setTransport(NetworkCapabilities.TRANSPORT_WIFI);
        // Location is on by default, so only the test that turns it off sees the location dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /**
     * Replaces the active network's capabilities with a fresh set that holds only the given
     * transport. A negative value leaves the set empty, which the screen reports as No Network.
     */
    private void setTransport(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (transport >= 0) {
            shadowOf(caps).addTransportType(transport);
        }
        // The network handle comes from the same manager the screen queries, so the new
        // capabilities are the ones it reads.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private MainActivity launchWithPermission() {
        // Both location permissions are granted before the activity is built, so the
        // permission-dependent path runs during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        // Returns the visible text of a label, so the assertions compare exactly what the screen
        // wrote.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGatewayAndSsid() {
        MainActivity home = launchWithPermission();
        // The gateway label must match exactly. The SSID is checked by prefix and substring, not
        // equality, so extra characters around the name do not fail the check.
        assertEquals("Getway Ip: 192.168.1.1", text(home, R.id.tvGatwayIp));
        assertTrue(text(home, R.id.tvNetname).startsWith("SSID: "));
        assertTrue(text(home, R.id.tvNetname).contains("HomeNet"));
    }

    @Test
    public void showsNoNetworkWithoutTransport() {
        // The transports must be cleared before launch, because the label is filled in during
        // setup.
        setTransport(-1);
        assertEquals("No Network", text(launchWithPermission(), R.id.tvNetname));
    }

    @Test
    public void eachToolButtonOpensItsScreen() {
        MainActivity home = launchWithPermission();
        // The two arrays run in parallel: each button id sits at the same index as the activity it
        // should start, so a new tool must be added to both arrays at the same position.
        int[] ids = {R.id.btnWifiInfo, R.id.btnNetworkTool, R.id.btnIpCalculator, R.id.lin_wifisignalmeter,
                R.id.linWiFAvailbleList, R.id.lin_whousemywifi, R.id.lin_routerinfo, R.id.lin_wifianalyzer,
                R.id.btnAdminLogin, R.id.btnRouterPassword, R.id.btnPasswordGenerator, R.id.btnSpeedTest};
        Class<?>[] screens = {WifiInfoActivity.class, NetworkToolActivity.class, SubNetCalculator.class,
                WifiSignalMeterActivity.class, WifiListActivity.class, WhoUseWiFiMainActivity.class,
                RouterInfoActivity.class, WiFiAnalyzerMainActivity.class, ConfirmationActivity.class,
                RouterPasswordActivity.class, PasswordGeneratorActivity.class, SpeedTestActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // Each click's intent is removed at once, so every iteration checks only its own
            // button.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void permanentlyDeniedPermissionDialogOpensAppSettings() {
        // Only create runs first, with no permissions granted; the request with code 112 already
        // exists after onCreate.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity home = controller.get();
        assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
        controller.start().resume().visible();
        // After start, resume and visible, the last request still carries code 112.
        assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
        // Discards the intents started so far, so the settings intent is the next one read.
        shadowOf(home).clearNextStartedActivities();

        // -1 is the platform's denied result. No rationale is set, so the screen treats this as a
        // permanent denial and shows an alert whose positive button leads to the app's details
        // page.
        home.onRequestPermissionsResult(112, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued from the button before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is the package URI of this app, so settings opens this app's own page.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        // back from settings without the permission: no new prompt
        ShadowActivity.PermissionsRequest last = shadowOf(home).getLastRequestedPermission();
        controller.pause().resume();
        // The same request object proves that returning without the permission does not prompt
        // again.
        assertSame(last, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionToastsAndAsksAgain() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a rationale available, the same denial counts as an ordinary refusal rather than a
        // permanent one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);

        home.onRequestPermissionsResult(112, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});

        assertEquals("Location Permission denied.", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        assertEquals(112, again.requestCode);
        // An ordinary refusal shows a toast and asks again for fine location only, with the same
        // code 112.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, again.requestedPermissions);
    }

    @Test
    public void locationOffDialogOpensLocationSettings() {
        // Turning location off before launch, with permission granted, makes setup show the
        // location dialog.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MainActivity home = launchWithPermission();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // OK starts the location settings screen and dismisses the dialog.
        dialog.findViewById(R.id.btnOk).performClick();

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionsMenuItemsGiveTheirIntentsOrToast() {
        MainActivity home = launchWithPermission();
        RoboMenu menu = new RoboMenu(home);
        // The menu is inflated into a RoboMenu by calling onCreateOptionsMenu directly;
        // clickMenuItem then passes each id to the activity's item handler.
        home.onCreateOptionsMenu(menu);
        assertEquals(5, menu.size());
        ShadowActivity screen = shadowOf(home);

        screen.clickMenuItem(R.id.change_consent);
        assertEquals(ChangeConsent_Activity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        screen.clickMenuItem(R.id.privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        screen.clickMenuItem(R.id.contact);
        // Contact and share start chooser intents, so the real intent is read from the chooser's
        // EXTRA_INTENT.
        Intent mail = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        screen.clickMenuItem(R.id.rate);
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                screen.getNextStartedActivity().getDataString());
        screen.clickMenuItem(R.id.share);
        Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with this package's store id, so the shared link points at this app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));

        // Offline, rate shows only a toast, and the null check confirms that no intent was queued.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.clickMenuItem(R.id.rate);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());
        screen.clickMenuItem(android.R.id.home);
        // The home id finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerShowsOnlyForStoreInstalls() {
        MainActivity sideloaded = launchWithPermission();
        // Before any store install is recorded, the banner container is gone.
        assertEquals(View.GONE, sideloaded.findViewById(R.id.ad_layout).getVisibility());

        // The install source must be set before onCreate reruns, because the flag is read from it
        // then.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        ((ApplicationClass) app).onCreate(); // the next launch stores the install source
        ActivityController<MainActivity> fromStore = Robolectric.buildActivity(MainActivity.class).setup();
        fromStore.pause().resume(); // a return to the screen

        RelativeLayout adLayout = fromStore.get().findViewById(R.id.ad_layout);
        // The container is visible with a single child, the banner placed for a store install.
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(1, adLayout.getChildCount());
    }
}
