package wifi.monitor.wifi.analyser.signal.strength;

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
import android.view.Menu;
import android.view.MenuItem;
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
 * Shows details of the current Wi-Fi connection and hosts the banner and interstitial ads. The
 * public fields hold the values read once in onCreate.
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
    public String unusedText;
    public WifiManager wifiManager;


    @Override
    public final void onBackPressed() {
        // Back leaves through exitActivity on every path but one. That path needs d_2.l true for
        // GOOGLE_PLAY_STORE_USER_ONLY and false for REMOVE_ADS, interstitialAd set, and the
        // j_2.STARTED check passing. It passes ActivityTask 11 to interstitialAd.b and sets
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
                // Returning here keeps the exitActivity call below from also running after the ad
                // branch.
                return;
            }
            exitActivity();
        } else {
            exitActivity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", 0).getInt("ads_const", 0);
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
        // Network type 1 is ConnectivityManager.TYPE_WIFI. If Wi-Fi is neither connected nor
        // connecting, no field is filled and every text view keeps its layout contents.
        if (((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getNetworkInfo(1).isConnectedOrConnecting()) {
            // Uses the thread pool, so this task does not wait behind other AsyncTasks on the
            // default serial executor.
            new WifiInfoTask(this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.wifiManager = (WifiManager) getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
            this.phoneIp = Formatter.formatIpAddress(connectionInfo.getIpAddress());
            String.valueOf(((WifiManager) getApplicationContext().getSystemService("wifi")).getConnectionInfo().getRssi());
            this.linkSpeed = String.valueOf(connectionInfo.getLinkSpeed()) + " Mbps";
            // The builder starts with a space, so macAddress always begins with one, e.g. "
            // 0A:1B:2C:3D:4E:5F".
            StringBuilder sb = new StringBuilder(" ");
            // hardware address of wlan0; placeholder if there is no such interface
            String str = "02:00:00:00:00:00";
            try {
                Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                    // Only the interface named wlan0, in any letter case, is used, and the first
                    // match ends the search. If wlan0 exists but reports no hardware address, str
                    // becomes empty rather than the placeholder.
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            str = "";
                            break;
                        }
                        StringBuilder sb2 = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            // %02X treats a Byte as unsigned, so -1 prints as "FF". Each byte
                            // gives two uppercase hex digits and a colon.
                            sb2.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }
                        // Drops the trailing colon, so six bytes give 17 characters. The length
                        // check covers a zero-length address.
                        if (sb2.length() > 0) {
                            sb2.deleteCharAt(sb2.length() - 1);
                        }
                        str = sb2.toString();
                        break;
                    }
                }
            } catch (Exception unused) {
                // Any failure while listing interfaces falls back to the placeholder.
                str = "02:00:00:00:00:00";
            }
            sb.append(str);
            this.macAddress = sb.toString();
            String str2 = null;
            try {
                for (InterfaceAddress broadcast : NetworkInterface.getByInetAddress(InetAddress.getByName(this.phoneIp)).getInterfaceAddresses()) {
                    InetAddress broadcast2 = broadcast.getBroadcast();
                    if (broadcast2 != null) {
                        broadcast2.toString().replace("/", "");
                    }
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // classful netmask derived from the first octet of the phone's address
            try {
                int parseInt = Integer.parseInt(this.phoneIp.split("\\.")[0]);
                str2 = "255.0.0.0";
                if (parseInt > 127) {
                    if (parseInt >= 128 && parseInt <= 191) {
                        str2 = "255.255.0.0";
                    } else if (parseInt >= 192 && parseInt <= 223) {
                        str2 = "255.255.255.0";
                    } else if (parseInt >= 224 && parseInt <= 239) {
                        str2 = "255.0.0.0";
                    } else if (parseInt >= 240 && parseInt <= 254) {
                        str2 = "255.0.0.0";
                    } else {
                        str2 = "";
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            this.netmask = str2;
            // DhcpInfo addresses use the same little-endian int form as the connection IP above.
            this.dhcpInfo = this.wifiManager.getDhcpInfo();
            this.dns1 = String.valueOf(Formatter.formatIpAddress(this.dhcpInfo.dns1));
            this.dns2 = String.valueOf(Formatter.formatIpAddress(this.dhcpInfo.dns2));
            this.gatewayIp = String.valueOf(Formatter.formatIpAddress(this.dhcpInfo.gateway));
            String.valueOf(this.dhcpInfo.ipAddress);
            // leaseDuration is kept as a bare number, and the label below adds " seconds".
            this.leaseTime = String.valueOf(this.dhcpInfo.leaseDuration);
            String.valueOf(this.dhcpInfo.netmask);
            Formatter.formatIpAddress(this.dhcpInfo.serverAddress);
            // Android returns the SSID in double quotes when it decodes as UTF-8, and it is shown
            // exactly as returned.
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
            this.txtDhcpServer.setText(Formatter.formatIpAddress(this.dhcpInfo.serverAddress));
            this.txtLeaseTime.setText(this.leaseTime + " seconds");
            this.txtLinkSpeed.setText(this.linkSpeed);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad layout is shown only when d_2.l is false for REMOVE_ADS, a network is available
        // and d_2.l is true for GOOGLE_PLAY_STORE_USER_ONLY. Every other case hides it.
        if (!AppUtils.getFlag("REMOVE_ADS")) {
            if (!ApplicationClass.isNetworkAvailable(this)) {
                hideAdLayout();
            } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                this.adRequest = new AdRequest(new AdRequest.Builder(9));
                this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                // 0 is View.VISIBLE.
                this.adLayout.setVisibility(0);
                BaseAdView k_2Var = new AdView(this);
                // The banner width comes from the configuration's screen width in dp.
                k_2Var.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
                k_2Var.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                k_2Var.loadAd(this.adRequest);
                this.adLayout.removeAllViews();
                this.adLayout.addView(k_2Var);
                // A failure while requesting the interstitial is only logged, and the banner stays
                // in place.
                try {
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
     * Sets adsAllowed back to true before finishing, undoing the false set on the ad path in
     * onBackPressed.
     */
    public final void exitActivity() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    public final void hideAdLayout() {
        // The layout is looked up again here because adLayout is only assigned on the showing path
        // in onResume. 8 is View.GONE, so it takes no space.
        this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(8);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // Home goes through the same ad and exit rules as the back key.
            onBackPressed();
            return true;
        } else if (itemId == R.id.rate) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())) {
                // Rate and share need an active network; without one they show a short toast
                // centred on screen (17 is Gravity.CENTER).
                Toast makeText = Toast.makeText(getApplicationContext(), "No Internet Connection..", 0);
                makeText.setGravity(17, 0, 0);
                makeText.show();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("http://play.google.com/store/apps/details?id=");
                sb.append(getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                startActivity(intent);
            }
            return true;
        } else if (itemId == R.id.change_consent) {
            Intent intent2 = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            intent2.addFlags(67108864);
            startActivity(intent2);
            // Returning false lets normal menu processing continue, unlike rate and share, which
            // return true.
            return false;
        } else if (itemId == R.id.privacy) {
            Intent intent3 = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent3.addFlags(67108864);
            startActivity(intent3);
            return false;
        } else if (itemId == R.id.contact) {
            Intent b = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            b.putExtra("android.intent.extra.EMAIL", new String[]{"contact@app.example"});
            b.putExtra("android.intent.extra.SUBJECT", "");
            b.putExtra("android.intent.extra.TEXT", "");
            startActivity(Intent.createChooser(b, null));
            return false;
        } else if (itemId != R.id.share) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (!(activeNetworkInfo2 != null && activeNetworkInfo2.isConnectedOrConnecting())) {
                Toast makeText2 = Toast.makeText(getApplicationContext(), "No Internet Connection..", 0);
                makeText2.setGravity(17, 0, 0);
                makeText2.show();
                // Returns true even though nothing was shared, so the item still counts as
                // handled.
                return true;
            }
            Intent b2 = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=");
            sb2.append(getPackageName());
            b2.putExtra("android.intent.extra.TEXT", sb2.toString());
            b2.addFlags(67108864);
            startActivity(Intent.createChooser(b2, "Share with Friends"));
            return true;
        }
    }
}
