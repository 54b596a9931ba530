/*
 * Shows details of the current Wi-Fi connection, and runs banner and interstitial ads and an
 * overflow menu. onCreate starts a WifiInfoTask and reads the connection once, from WifiManager,
 * DhcpInfo and the wlan0 interface. It turns each value into a string field and writes those
 * fields to the text views; nothing in this class refreshes them later. onResume decides on every
 * resume whether to build a banner and request an interstitial, based on the REMOVE_ADS and
 * GOOGLE_PLAY_STORE_USER_ONLY flags and on network availability. Back and the toolbar up arrow
 * both go through onBackPressed, which either shows the interstitial or finishes through
 * exitActivity, and those two paths set ApplicationClass.adsAllowed to opposite values.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.wifi.info.WifiInfoTask;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;

import app.speedtest.InterstitialLoadCallback;
import app.ui.FullScreenAdCallback;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Screen for one Wi-Fi connection. The text view fields are bound in onCreate, and the string
 * fields hold the formatted values that onCreate writes into them, so a string field stays null
 * when Wi-Fi is not connected.
 */
public class WifiInfoActivity extends AppCompatActivity {
    public TextView connectedHeader;
    public AdRequest adRequest;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;
    public TextView txtBssid;
    public TextView txtDhcpServer;
    public TextView txtDns1;
    public TextView txtDns2;
    public TextView txtGatewayIp;
    public TextView txtLeaseTime;
    public TextView txtLinkSpeed;
    public TextView txtMacAddress;
    public TextView txtNetmask;
    public TextView txtPhoneIp;
    public TextView txtSsid;
    public TextView txtExternalIp;
    /**
     * Snapshot from WifiManager.getDhcpInfo taken in onCreate. The DNS, gateway, lease and DHCP
     * server texts all come from this one object.
     */
    public DhcpInfo dhcpInfo;
    public String ssid;
    public String bssid;
    public String phoneIp;
    public String gatewayIp;
    public String netmask;
    public String dns1;
    public String dns2;
    public String macAddress;
    public String leaseTime;
    public String linkSpeed;
    public String externalIpText;
    /**
     * Assigned only on the connected path of onCreate, so it is null whenever Wi-Fi was down at
     * creation.
     */
    public WifiManager wifiManager;


    @Override
    public final void onBackPressed() {
        // Back leaves through exitActivity on every path but one. That path needs
        // GOOGLE_PLAY_STORE_USER_ONLY set, REMOVE_ADS clear, interstitialAd set and the process
        // lifecycle at least STARTED. It shows the ad with FullScreenAdCallback 11 and sets
        // ApplicationClass.adsAllowed to false instead of calling exitActivity.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (!AppUtils.getFlag("REMOVE_ADS")) {
                if (interstitialAd == null || !ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    exitActivity();
                } else {
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(11, this));
                    }
                    interstitialAd.show(this);
                    ApplicationClass.adsAllowed = false;
                }
                // Returning here keeps the ad path from also reaching the exitActivity call below,
                // so the activity stays open while the interstitial shows.
                return;
            }
            exitActivity();
        } else {
            exitActivity();
        }
    }

    /**
     * The order matters. The text views must be bound before the connected branch writes to them,
     * and the toolbar must be set as the action bar before getSupportActionBar is used.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Turns on the toolbar's up arrow, whose android.R.id.home click onOptionsItemSelected
        // routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        this.connectedHeader = (TextView) findViewById(R.id.textView2);
        this.txtSsid = (TextView) findViewById(R.id.txtssid);
        this.txtBssid = (TextView) findViewById(R.id.txtbssid);
        this.txtDhcpServer = (TextView) findViewById(R.id.txtdhcpserver);
        this.txtPhoneIp = (TextView) findViewById(R.id.txtphoneip);
        this.txtMacAddress = (TextView) findViewById(R.id.txtmacad);
        this.txtNetmask = (TextView) findViewById(R.id.txtnetmask);
        this.txtGatewayIp = (TextView) findViewById(R.id.txtgatewayip);
        this.txtDns1 = (TextView) findViewById(R.id.txtdns1);
        this.txtDns2 = (TextView) findViewById(R.id.txtdns2);
        this.txtLeaseTime = (TextView) findViewById(R.id.txtleasetime);
        this.txtLinkSpeed = (TextView) findViewById(R.id.txtlinkspeed);
        this.txtExternalIp = (TextView) findViewById(R.id.txtExternalIp);
        // If Wi-Fi is neither connected nor connecting, no field is filled and every text view
        // keeps its layout contents.
        if (((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            // The task runs on the shared thread pool rather than AsyncTask's default serial
            // executor, so it proceeds in parallel with the synchronous reads below.
            new WifiInfoTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
            // getIpAddress gives an IPv4 address packed in an int, and Formatter turns it into
            // dotted form. phoneIp also drives the interface lookup and the netmask below.
            this.phoneIp = Formatter.formatIpAddress(connectionInfo.getIpAddress());
            String.valueOf(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getRssi());
            // Link speed is in megabits per second, for example 72 gives "72 Mbps".
            this.linkSpeed = String.valueOf(connectionInfo.getLinkSpeed()) + " Mbps";
            // The builder starts with a space, so the shown MAC always has a leading blank, for
            // example " 1A:2B:3C:4D:5E:6F".
            StringBuilder macBuilder = new StringBuilder(" ");
            // hardware address of wlan0; placeholder if there is no such interface
            String mac = "02:00:00:00:00:00";
            try {
                Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                    // Only the interface named wlan0, in any letter case, is used, and the first
                    // match ends the search. If wlan0 exists but reports no hardware address, mac
                    // becomes empty rather than the placeholder.
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            mac = "";
                            break;
                        }
                        StringBuilder hexBuilder = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            // Each byte is written as two upper-case hex digits and a colon. Bytes
                            // 0x1A and 0x2B give "1A:2B:" before the trailing colon is removed.
                            hexBuilder.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }
                        // The guard covers an empty address array: nothing is deleted and mac
                        // becomes "".
                        if (hexBuilder.length() > 0) {
                            hexBuilder.deleteCharAt(hexBuilder.length() - 1);
                        }
                        mac = hexBuilder.toString();
                        break;
                    }
                }
            } catch (Exception unused) {
                // Any failure while listing interfaces, for example a SocketException, falls back
                // to the placeholder instead of leaving a partial result.
                mac = "02:00:00:00:00:00";
            }
            macBuilder.append(mac);
            this.macAddress = macBuilder.toString();
            String classfulNetmask = null;
            try {
                // Finds the interface that owns phoneIp. If none does, getByInetAddress returns
                // null, and the resulting exception is caught below, so the screen still loads.
                for (InterfaceAddress interfaceAddress : NetworkInterface.getByInetAddress(InetAddress.getByName(this.phoneIp)).getInterfaceAddresses()) {
                    InetAddress broadcast = interfaceAddress.getBroadcast();
                    if (broadcast != null) {
                        broadcast.toString().replace("/", "");
                    }
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // classful netmask derived from the first octet of the phone's address
            try {
                // A phoneIp that does not parse, for example an empty string, throws here before
                // the default is set. netmask then stays null and the view shows no netmask.
                int firstOctet = Integer.parseInt(this.phoneIp.split("\\.")[0]);
                classfulNetmask = "255.0.0.0";
                if (firstOctet > 127) {
                    if (firstOctet >= 128 && firstOctet <= 191) {
                        classfulNetmask = "255.255.0.0";
                    } else if (firstOctet >= 192 && firstOctet <= 223) {
                        classfulNetmask = "255.255.255.0";
                    } else if (firstOctet >= 224 && firstOctet <= 239) {
                        classfulNetmask = "255.0.0.0";
                    } else if (firstOctet >= 240 && firstOctet <= 254) {
                        classfulNetmask = "255.0.0.0";
                    } else {
                        classfulNetmask = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.netmask = classfulNetmask;
            this.dhcpInfo = this.wifiManager.getDhcpInfo();
            // dns1, dns2 and gateway are packed IPv4 ints like the phone address and are formatted
            // the same way. A zero value prints as 0.0.0.0.
            this.dns1 = String.valueOf(Formatter.formatIpAddress(this.dhcpInfo.dns1));
            this.dns2 = String.valueOf(Formatter.formatIpAddress(this.dhcpInfo.dns2));
            this.gatewayIp = String.valueOf(Formatter.formatIpAddress(this.dhcpInfo.gateway));
            String.valueOf(this.dhcpInfo.ipAddress);
            // leaseDuration is a count of seconds, so the " seconds" suffix is added only when the
            // text is set.
            this.leaseTime = String.valueOf(this.dhcpInfo.leaseDuration);
            String.valueOf(this.dhcpInfo.netmask);
            Formatter.formatIpAddress(this.dhcpInfo.serverAddress);
            // On Android, getSSID returns the name in double quotes when it decodes as UTF-8.
            // Those quotes then appear both in the SSID field and in the "Connected to" header.
            this.ssid = this.wifiManager.getConnectionInfo().getSSID();
            this.bssid = this.wifiManager.getConnectionInfo().getBSSID();
            this.wifiManager.getConnectionInfo().getFrequency();
            Log.i("ContentValues", "getData: " + this.ssid);
            this.txtSsid.setText(this.ssid);
            this.connectedHeader.setText("Connected to " + this.ssid);
            this.txtBssid.setText(this.bssid);
            this.txtPhoneIp.setText(this.phoneIp);
            this.txtMacAddress.setText(this.macAddress);
            this.txtNetmask.setText(this.netmask);
            this.txtGatewayIp.setText(this.gatewayIp);
            this.txtDns1.setText(this.dns1);
            this.txtDns2.setText(this.dns2);
            // The DHCP server is formatted again here rather than kept in a field, since no string
            // field holds it.
            this.txtDhcpServer.setText(Formatter.formatIpAddress(this.dhcpInfo.serverAddress));
            this.txtLeaseTime.setText(this.leaseTime + " seconds");
            this.txtLinkSpeed.setText(this.linkSpeed);
        }
    }

    /**
     * Runs on every resume, not just once. Each time, the ad flags and network are checked again,
     * a new banner is built and a new interstitial load is started.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The ad layout is shown only when REMOVE_ADS is clear, a network is available and
        // GOOGLE_PLAY_STORE_USER_ONLY is set. Every other case hides it.
        if (!AppUtils.getFlag("REMOVE_ADS")) {
            if (!ApplicationClass.isNetworkAvailable(this)) {
                hideAdLayout();
            } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                this.adRequest = new AdRequest(new AdRequest.Builder(9));
                this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                this.adLayout.setVisibility(View.VISIBLE);
                BaseAdView adView = new AdView(this);
                // The banner width is the current configuration's screenWidthDp, already in dp, so
                // the adaptive size follows the current orientation.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.loadAd(this.adRequest);
                // Clearing the container first keeps only one banner when onResume runs again.
                this.adLayout.removeAllViews();
                this.adLayout.addView(adView);
                try {
                    // The load is asynchronous and its result goes to InterstitialLoadCallback. No
                    // code in this class assigns interstitialAd, so onBackPressed shows an ad only
                    // after it has been set from elsewhere.
                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 10));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hideAdLayout();
            }
        } else {
            hideAdLayout();
        }
    }


    /**
     * Counterpart of the ad path in onBackPressed. Every exit without an interstitial sets
     * adsAllowed back to true before finishing.
     */
    public final void exitActivity() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    public final void hideAdLayout() {
        // The layout is looked up again here because adLayout is only assigned on the showing path
        // in onResume. GONE means it takes no space.
        this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }

    /**
     * Returning true makes the menu_main items show in the toolbar overflow.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home, rate and share return true. Change consent, privacy and contact return false after
     * starting their activity. Any other id goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar up arrow takes the same path as the Back key, so the same ad rules apply to
        // it.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.rate) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())) {
                // Rate and share need an active network; without one they show a short toast
                // centred on screen.
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                StringBuilder rateUrl = new StringBuilder();
                rateUrl.append("http://play.google.com/store/apps/details?id=");
                rateUrl.append(getPackageName());
                // Opens this app's Play Store page by its package name. FLAG_ACTIVITY_NEW_TASK is
                // needed to start the intent from the application-level flags used here.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(rateUrl.toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            return true;
        } else if (itemId == R.id.change_consent) {
            Intent changeConsentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            changeConsentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(changeConsentIntent);
            return false;
        } else if (itemId == R.id.privacy) {
            Intent privacyIntent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(privacyIntent);
            return false;
        } else if (itemId == R.id.contact) {
            // The chooser offers mail apps for message/rfc822 with one fixed recipient and an
            // empty subject and body.
            Intent emailIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@app.example"});
            emailIntent.putExtra("android.intent.extra.SUBJECT", "");
            emailIntent.putExtra("android.intent.extra.TEXT", "");
            startActivity(Intent.createChooser(emailIntent, null));
            return false;
        } else if (itemId != R.id.share) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
            }
            // The share text ends with the Play Store link built from getPackageName, so it always
            // names this app's own package.
            Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
            StringBuilder shareText = new StringBuilder();
            shareText.append("Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=");
            shareText.append(getPackageName());
            shareIntent.putExtra("android.intent.extra.TEXT", shareText.toString());
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
            return true;
        }
    }
}
