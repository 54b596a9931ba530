/*
 * Shows details of the Wi-Fi network the device is on: gateway, subnet mask, BSSID, two DNS
 * servers, broadcast address, frequency with its channel label, the device's internal IPv4 address
 * and its MAC address. onCreate fills these text views once, and only when Wi-Fi is enabled and
 * the Wi-Fi network is connected or connecting. It takes DhcpInfo and connection info from
 * WifiManager and uses the static helpers intToIp, broadcastIP and channelFromFrequency. Ad
 * loading, back handling and the options menu follow the same flag checks as the analyzer screen
 * and share the static ApplicationClass.adsAllowed flag, which finishApp resets to true and the
 * interstitial branch clears.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiinfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

import helpers.WifiHelper;

import app.ui.FullScreenAdCallback;
import app.speedtest.InterstitialLoadCallback;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class RouterInfoActivity extends AppCompatActivity {
    /**
     * Text views bound in onCreate and written only there, once; if Wi-Fi is off or not connected
     * they keep whatever text the layout gives them.
     */
    public AppCompatTextView bssidText;
    public AppCompatTextView broadcastText;
    public AppCompatTextView channelText;
    public AppCompatTextView dns1Text;
    public AppCompatTextView dns2Text;
    public AppCompatTextView frequencyText;
    public AppCompatTextView gatewayText;
    public AppCompatTextView subnetMaskText;

    /**
     * Each gets a fixed label prefix followed by the value that was looked up.
     */
    public AppCompatTextView internalIpText, deviceMacText;

    public AdRequest adRequest;
    /**
     * Read by onBackPressed; while it is null, a back press finishes the screen directly.
     */
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;

    @Override
    public final void onBackPressed() {
        // Every flag combination ends either in finishApp or in showing the interstitial; finish
        // is only reached through finishApp.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                if (!AppUtils.getFlag("REMOVE_ADS")) {
                    // the interstitial is only shown once the lifecycle has reached STARTED
                    if (this.interstitialAd == null || !ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                        finishApp();
                    } else {
                        InterstitialAd interstitialAd = this.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(17, this));
                        }
                        // No finish follows the show here, so the screen stays under the ad;
                        // adsAllowed is cleared after show is requested.
                        this.interstitialAd.show(this);
                        ApplicationClass.adsAllowed = false;
                    }
                } else {
                    finishApp();
                }
        } else {
            finishApp();
        }
    }

    /**
     * Resets the shared static flag to true before closing; every branch of onBackPressed except
     * the interstitial one ends here.
     */
    public final void finishApp() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_wifi_router_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Enables the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showTitle();
        getSupportActionBar().showWithHome();
        getSupportActionBar().enableTitle();

        SharedPreferences prefs = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        int adsConst = prefs.getInt("ads_const", 0);

        gatewayText = findViewById(R.id.txtWiFiGateway);
        subnetMaskText = findViewById(R.id.txtWiFiSubnetMask);
        bssidText = findViewById(R.id.txtWiFiMACAddress);
        dns1Text = findViewById(R.id.txtWiFiDNSAddress1);
        dns2Text = findViewById(R.id.txtWiFiDNSAddress2);
        broadcastText = findViewById(R.id.txtWiFiBroadcastAddress);
        frequencyText = findViewById(R.id.txtWiFiFrequency);
        channelText = findViewById(R.id.txtWiFiChannel);

        internalIpText = findViewById(R.id.txtDeviceInternalIP);
        deviceMacText = findViewById(R.id.txtDeviceMACAddress);

        WifiHelper wifiHelper = new WifiHelper(this);
        // Nothing is looked up unless Wi-Fi is on; when it is off the views keep their layout
        // text.
        if (wifiHelper.getWifiManager().isWifiEnabled()) {
            boolean wifiConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = null;
            // If getSystemService returns null, wifiNetworkInfo stays null and nothing is filled.
            if (connectivityManager != null) {
                // TYPE_WIFI asks for the Wi-Fi network specifically, so a connection over another
                // transport does not count here.
                wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            }

            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()) {
                wifiConnected = true;
            }

            if (wifiConnected) {
                // One try covers every lookup in order, so the first failure stops the rest; for
                // example, broadcastIP throwing on a null DhcpInfo leaves the broadcast,
                // frequency, channel, internal IP and MAC views unset.
                try {
                    // The frequency in MHz is kept as text because it feeds both the frequency
                    // view and the channel lookup; for 2437 they read "2437MHz" and "ch 6 -
                    // 2.4ghz".
                    String frequencyValue = String.valueOf(wifiHelper.getWifiManager().getConnectionInfo().getFrequency());
                    // The gateway goes through the platform formatter while the other addresses
                    // use intToIp; both treat the lowest byte of the int as the first octet.
                    gatewayText.setText(String.valueOf(Formatter.formatIpAddress(wifiHelper.getWifiManager().getDhcpInfo().gateway)));
                    subnetMaskText.setText(String.valueOf(intToIp(wifiHelper.getWifiManager().getDhcpInfo().netmask)));
                    bssidText.setText(String.valueOf(wifiHelper.getWifiManager().getConnectionInfo().getBSSID()));
                    dns1Text.setText(String.valueOf(intToIp(wifiHelper.getWifiManager().getDhcpInfo().dns1)));
                    dns2Text.setText(String.valueOf(intToIp(wifiHelper.getWifiManager().getDhcpInfo().dns2)));
                    // Computed from the device address and netmask rather than read directly, see
                    // broadcastIP.
                    broadcastText.setText(broadcastIP(getApplicationContext()).getHostAddress());
                    frequencyText.setText(frequencyValue + "MHz");
                    channelText.setText(channelFromFrequency(frequencyValue));
                    internalIpText.setText("Internal IP " + getInternalIP());
                    deviceMacText.setText("Device Mac Address " + wifiHelper.getMacAddress());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    // Maps a frequency in MHz to its channel label; known hash but unmatched text keeps the input, anything else gives "No".
    public static String channelFromFrequency(String frequency) {
        // Each case label is the String hash of the text that case then compares, for example
        // "2412" hashes to 1541091; the int switch narrows the match and the equals check confirms
        // it.
        switch (frequency.hashCode()) {
            case 1541091:
                return frequency.equals("2412") ? "ch 1 - 2.4ghz" : frequency;
            case 1541096:
                return frequency.equals("2417") ? "ch 2 - 2.4ghz" : frequency;
            case 1541122:
                return frequency.equals("2422") ? "ch 3 - 2.4ghz" : frequency;
            case 1541127:
                return frequency.equals("2427") ? "ch 4 - 2.4ghz" : frequency;
            case 1541153:
                return frequency.equals("2432") ? "ch 5 - 2.4ghz" : frequency;
            case 1541158:
                return frequency.equals("2437") ? "ch 6 - 2.4ghz" : frequency;
            case 1541184:
                return frequency.equals("2442") ? "ch 7 - 2.4ghz" : frequency;
            case 1541189:
                return frequency.equals("2447") ? "ch 8 - 2.4ghz" : frequency;
            case 1541215:
                return frequency.equals("2452") ? "ch 9 - 2.4ghz" : frequency;
            case 1541220:
                return frequency.equals("2457") ? "ch 10 - 2.4ghz" : frequency;
            case 1541246:
                return frequency.equals("2462") ? "ch 11 - 2.4ghz" : frequency;
            case 1541251:
                return frequency.equals("2467") ? "ch 12 - 2.4ghz" : frequency;
            case 1541277:
                return frequency.equals("2472") ? "ch 13 - 2.4ghz" : frequency;
            case 1541310:
                return frequency.equals("2484") ? "ch 14 - 2.4ghz" : frequency;
            case 1605481:
                return frequency.equals("4915") ? "ch 183 - 5.0ghz" : frequency;
            case 1605507:
                return frequency.equals("4920") ? "ch 184 - 5.0ghz" : frequency;
            case 1605512:
                return frequency.equals("4925") ? "ch 185 - 5.0ghz" : frequency;
            case 1605543:
                return frequency.equals("4935") ? "ch 187 - 5.0ghz" : frequency;
            case 1605569:
                return frequency.equals("4940") ? "ch 188 - 5.0ghz" : frequency;
            case 1605574:
                return frequency.equals("4945") ? "ch 189 - 5.0ghz" : frequency;
            case 1605631:
                return frequency.equals("4960") ? "ch 192 - 5.0ghz" : frequency;
            case 1605693:
                return frequency.equals("4980") ? "ch 196 - 5.0ghz" : frequency;
            case 1626685:
                return frequency.equals("5035") ? "ch 7 - 5.0ghz" : frequency;
            case 1626711:
                return frequency.equals("5040") ? "ch 8 - 5.0ghz" : frequency;
            case 1626716:
                return frequency.equals("5045") ? "ch 9 - 5.0ghz" : frequency;
            case 1626747:
                return frequency.equals("5055") ? "ch 11 - 5.0ghz" : frequency;
            case 1626773:
                return frequency.equals("5060") ? "ch 12 - 5.0ghz" : frequency;
            case 1626835:
                return frequency.equals("5080") ? "ch 16 - 5.0ghz" : frequency;
            case 1627765:
                return frequency.equals("5170") ? "ch 34 - 5.0ghz" : frequency;
            case 1627796:
                return frequency.equals("5180") ? "ch 36 - 5.0ghz" : frequency;
            case 1627827:
                return frequency.equals("5190") ? "ch 38 - 5.0ghz" : frequency;
            case 1628509:
                return frequency.equals("5200") ? "ch 40 - 5.0ghz" : frequency;
            case 1628540:
                return frequency.equals("5210") ? "ch 42 - 5.0ghz" : frequency;
            case 1628571:
                return frequency.equals("5220") ? "ch 44 - 5.0ghz" : frequency;
            case 1628602:
                return frequency.equals("5230") ? "ch 46 - 5.0ghz" : frequency;
            case 1628633:
                return frequency.equals("5240") ? "ch 48 - 5.0ghz" : frequency;
            case 1628695:
                return frequency.equals("5260") ? "ch 52 - 5.0ghz" : frequency;
            case 1628757:
                return frequency.equals("5280") ? "ch 56 - 5.0ghz" : frequency;
            case 1629470:
                return frequency.equals("5300") ? "ch 60 - 5.0ghz" : frequency;
            case 1629532:
                return frequency.equals("5320") ? "ch 64 - 5.0ghz" : frequency;
            case 1631392:
                return frequency.equals("5500") ? "ch 100 - 5.0ghz" : frequency;
            case 1631454:
                return frequency.equals("5520") ? "ch 104 - 5.0ghz" : frequency;
            case 1631516:
                return frequency.equals("5540") ? "ch 108 - 5.0ghz" : frequency;
            case 1631578:
                return frequency.equals("5560") ? "ch 112 - 5.0ghz" : frequency;
            case 1631640:
                return frequency.equals("5580") ? "ch 116 - 5.0ghz" : frequency;
            case 1632353:
                return frequency.equals("5600") ? "ch 120 - 5.0ghz" : frequency;
            case 1632415:
                return frequency.equals("5620") ? "ch 124 - 5.0ghz" : frequency;
            case 1632477:
                return frequency.equals("5640") ? "ch 128 - 5.0ghz" : frequency;
            case 1632539:
                return frequency.equals("5660") ? "ch 132 - 5.0ghz" : frequency;
            case 1632601:
                return frequency.equals("5680") ? "ch 136 - 5.0ghz" : frequency;
            case 1633314:
                return frequency.equals("5700") ? "ch 140 - 5.0ghz" : frequency;
            case 1633376:
                return frequency.equals("5720") ? "ch 144 - 5.0ghz" : frequency;
            case 1633443:
                return frequency.equals("5745") ? "ch 149 - 5.0ghz" : frequency;
            case 1633505:
                return frequency.equals("5765") ? "ch 153 - 5.0ghz" : frequency;
            case 1633567:
                return frequency.equals("5785") ? "ch 157 - 5.0ghz" : frequency;
            case 1634280:
                return frequency.equals("5805") ? "ch 161 - 5.0ghz" : frequency;
            case 1634342:
                return frequency.equals("5825") ? "ch 165 - 5.0ghz" : frequency;
            // A frequency not in the table, such as "5000", gets "No".
            default:
                return "No";
        }
    }

    public static String intToIp(int address) {
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "." + (address >> 24 & 0xFF);
    }

    /**
     * Walks every network interface and returns the first non-loopback IPv4 address in enumeration
     * order, which need not belong to the Wi-Fi interface; it returns "Unknown" when there is
     * none, when the interface list is null, or when listing fails.
     */
    private String getInternalIP() {
        String ipv4 = "Unknown";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The label lets the inner loop's break leave both loops at once.
            search:
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress next = addresses.nextElement();
                    if (!next.isLoopbackAddress() && (next instanceof Inet4Address)) {
                        ipv4 = next.getHostAddress();
                        break search;
                    }
                }
            }
        } catch (SocketException e) {
            // keep "Unknown"
        }
        return ipv4;
    }

    /**
     * Throws UnknownHostException only when DhcpInfo is null; getByAddress with exactly four bytes
     * does not fail.
     */
    private static InetAddress broadcastIP(Context context) throws UnknownHostException {

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        if (dhcp == null) {
            throw new UnknownHostException();
        }

        byte[] quads = new byte[4];
        int ipAddress, broadcast, subnetMask;

        ipAddress = dhcp.ipAddress;
        subnetMask = dhcp.netmask;
        // network part of the address with every host bit set
        broadcast = ( ipAddress & subnetMask ) | (~ subnetMask);

        // The lowest byte is taken first, matching intToIp, so quads[0] is the first octet of the
        // dotted address.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);

        return InetAddress.getByAddress(quads);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The up arrow gets the same ad-aware handling as the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        Intent intent;
        if (itemId == R.id.change_consent) {
            intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
        } else if (itemId == R.id.contact) {
            Intent emailIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@contact.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            // Returns false after starting the chooser, unlike rate and share, which return true.
            startActivity(Intent.createChooser(emailIntent, null));
            return false;
        } else if (itemId == R.id.privacy) {
            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        } else if (itemId == R.id.rate) {
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network; in that case, or with no
            // connection, only a centered toast appears and true is still returned.
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK lets the store page run in its own task.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rateIntent);
            }
            return true;
        } else if (itemId == R.id.share) {
            NetworkInfo shareNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (shareNetworkInfo == null || !shareNetworkInfo.isConnectedOrConnecting()) {
                Toast shareToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                shareToast.setGravity(Gravity.CENTER, 0, 0);
                shareToast.show();
            } else {
                Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());

                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
            }
            return true;
        } else {
            // Ids this menu does not handle go to the default handling.
            return super.onOptionsItemSelected(menuItem);
        }
        // Only change_consent and privacy reach this point, since every other branch returns;
        // CLEAR_TOP reuses an existing instance of the target instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A set REMOVE_ADS flag, a missing network or an unset
        // GOOGLE_PLAY_STORE_USER_ONLY flag hides the ad area.
        if (AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)) {
            hideAdLayout();
        } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            AdRequest bannerRequest = new AdRequest(new AdRequest.Builder(9));
            this.adRequest = bannerRequest;
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            this.adLayout = relativeLayout;
            relativeLayout.setVisibility(View.VISIBLE);
            BaseAdView adBannerView = new AdView(this);
            // The anchored adaptive size picks a height for the current width in dp and the
            // current orientation.
            adBannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
            adBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adBannerView.loadAd(this.adRequest);
            // Removing the old views first stops banners from piling up across resumes.
            this.adLayout.removeAllViews();
            this.adLayout.addView(adBannerView);

            try{
                AdRequest interstitialRequest = new AdRequest(new AdRequest.Builder(9));
                // Loading is asynchronous and the ad arrives through the callback, not as a return
                // value, so a back press soon after resume may find no interstitial yet and just
                // finish.
                InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest, new InterstitialLoadCallback(this, 16));
            }catch (Exception e){
                e.printStackTrace();
            }



        } else {
            hideAdLayout();
        }
    }

    public final void hideAdLayout() {
        // findViewById runs on each call, so ad_layout must be in this layout or setVisibility
        // throws; GONE also frees the area's space.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout = relativeLayout;
        relativeLayout.setVisibility(View.GONE);
    }
}
