/*
 * Lists nearby Wi-Fi access points from the system's current scan results, sorted and shown in a
 * RecyclerView with a count label. Each row holds the name and BSSID, frequency, channel, security
 * type, raw level and signal percent. onCreate scans at once when a location permission is already
 * held; otherwise it requests one, and onRequestPermissionsResult starts the scan once request 1
 * is granted. scanWifi fills wifiList and calls refreshList, which sorts the list and installs a
 * new adapter; the list's scroll position is saved before the scan and restored afterwards.
 * onResume loads or hides the ads, and back or the up item may show a loaded interstitial before
 * exit().
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiList;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.app.ActivityCompat;

import app.ui.FullScreenAdCallback;

import app.speedtest.InterstitialLoadCallback;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class WifiListActivity extends AppCompatActivity {
    public TextView searchingText;
    public RecyclerView wifiListView;
    public WifiAdapter wifiAdapter;
    public AppCompatTextView wifiCountText;
    /**
     * Holds WifiItem rows; it is created in onCreate, cleared at the start of every scanWifi and
     * passed to each new adapter built by refreshList.
     */
    public ArrayList wifiList;

    /**
     * Scroll state of the list's layout manager. It is saved at the start of scanWifi and restored
     * after refreshList swaps in a new adapter, so the user's position is kept across rescans.
     */
    public Parcelable layoutState;

    public WifiManager wifiManager;


    public RelativeLayout adLayout;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;

    /**
     * Both context and activity point to this instance once onCreate has run; before that they are
     * null.
     */
    public WifiListActivity context;
    public WifiListActivity activity;

    /**
     * Checked one by one at the end of onCreate; any entry not granted triggers a request with
     * code 112.
     */
    public final String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Rebuilds the rows from the results WifiManager currently holds. startScan only asks for a
     * fresh scan and is not waited on, so the rows come from the most recent completed scan.
     * Exceptions from saving state and from the scan request are swallowed.
     */
    public final void scanWifi() {
        wifiList.clear();
        try {
            // If the layout manager is missing, the exception is ignored and layoutState keeps its
            // previous value.
            layoutState = wifiListView.getLayoutManager().onSaveInstanceState();
        } catch (Exception e) {
        }
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiManager = manager;
        try {
            manager.startScan();
        } catch (Exception e) {
        }
        try {
            // Without fine location the method returns here: the list has already been cleared,
            // but refreshList and the searching label are never reached.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Iterator<ScanResult> iterator = this.wifiManager.getScanResults().iterator();
            while (iterator.hasNext()) {
                ScanResult result = iterator.next();
                // Double quotes are removed from the SSID and the BSSID is upper-cased; both are
                // joined as "name [BSSID]" for the row title.
                String ssid = result.SSID.replace("\"", "");
                String bssid = result.BSSID.toUpperCase();
                String capabilities = result.capabilities;
                String[] securityTypes = {"WEP", "WPA", "WPA2", "WPA-EAP", "IEEE8021X"};
                // Take the last listed type that the capabilities contain
                String security = "Open";
                // Scanning from the end matters because "WPA2" also contains "WPA". For
                // "[WPA2-PSK-CCMP]", index 3 fails and index 2 matches, giving WPA2, while
                // "[WPA-PSK-TKIP]" falls through to WPA. With no match the type stays Open.
                for (int index = 4; index >= 0; index--) {
                    if (capabilities.contains(securityTypes[index])) {
                        security = securityTypes[index];
                        break;
                    }
                }
                int level = result.level;
                // Map -100..-50 dBm onto 0..100 %
                int signalPercent;
                if (level <= -100) {
                    signalPercent = 0;
                } else if (level >= -50) {
                    signalPercent = 100;
                } else {
                    // Example: -75 dBm gives (-75 + 100) * 100 / 50.0 = 50; the two clamps keep
                    // weaker and stronger readings inside 0..100.
                    signalPercent = (int) ((level + 100) * 100 / 50.0f);
                }
                // The frequency is kept as text for display and as an int for the channel
                // arithmetic.
                String frequencyText = String.valueOf(result.frequency);
                int frequency = result.frequency;
                // Channel number from the frequency in MHz
                int channel;
                // 2484 MHz is off the 5 MHz grid, so it is special-cased: 2437 gives (2437 - 2407)
                // / 5 = 6 and 5180 gives 5180 / 5 - 1000 = 36, but the 2.4 GHz formula would turn
                // 2484 into 15.
                if (frequency == 2484) {
                    channel = 14;
                } else if (frequency < 2484) {
                    channel = (frequency - 2407) / 5;
                } else {
                    channel = (frequency / 5) - 1000;
                }
                this.wifiList.add(new WifiItem(ssid + " [" + bssid + "]", frequencyText, String.valueOf(channel), security, level, signalPercent));
            }
        } catch (NullPointerException e) {
        }
        // A non-empty list hides the searching label and restores the saved scroll position. An
        // empty list shows the label, and refreshList still runs so the count reads 0 and the
        // adapter holds no rows.
        if (!this.wifiList.isEmpty()) {
            this.searchingText.setVisibility(View.GONE);
            refreshList();
            try {
                this.wifiListView.getLayoutManager().onRestoreInstanceState(this.layoutState);
            } catch (Exception e) {
            }
        } else {
            this.searchingText.setVisibility(View.VISIBLE);
            refreshList();
        }
    }

    public final void refreshList() {
        // Sorts wifiList in place before every display, so rows appear in the comparator's order
        // rather than the order of the scan results.
        Collections.sort(this.wifiList, new WifiComparator(3, this));
        // A new adapter is built on each refresh instead of the existing one being notified, which
        // is why scanWifi saves and restores the scroll state.
        this.wifiAdapter = new WifiAdapter(this.wifiList);
        this.wifiCountText.setText("" + this.wifiList.size());
        this.wifiListView.setAdapter(this.wifiAdapter);
    }

    @Override
    public final void onBackPressed() {
        // Same decision as on the other ad screens: an interstitial only for Play Store builds
        // without REMOVE_ADS, with an ad loaded and the app process at least STARTED; otherwise
        // finish at once.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (AppUtils.getFlag("REMOVE_ADS")) {
                exit();
            } else if (this.interstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                InterstitialAd ad = this.interstitialAd;
                if (ad != null) {
                    // The callback is attached before show() so it is in place for the ad's
                    // full-screen events.
                    ad.setFullScreenContentCallback(new FullScreenAdCallback(15, this));
                }
                this.interstitialAd.show(this);
                // Cleared while the interstitial is on screen; exit() sets it back to true.
                ApplicationClass.adsAllowed = false;
            } else {
                exit();
            }
        } else {
            exit();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Below API 23 neither permission block runs, so onCreate starts no scan on those
        // versions.
        boolean permissionGranted = false;
        super.onCreate(bundle);
        setContentView(R.layout.wifi_list_activity_1);
        this.context = this;
        this.activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showTitle();
        getSupportActionBar().showWithHome();
        getSupportActionBar().enableTitle();
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);

        this.wifiCountText = (AppCompatTextView) findViewById(R.id.txtWiFiListCount);
        this.wifiListView = (RecyclerView) findViewById(R.id.wifiListRecyclerView);
        this.searchingText = (TextView) findViewById(R.id.txtSearchingWifi);
        this.wifiListView.setLayoutManager(new LinearLayoutManager(this));
        this.wifiList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either location permission is enough to scan straight away, and the return then
            // skips the checks below.
            if (ActivityCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
            if (permissionGranted) {
                scanWifi();
                return;
            }
            Log.e("npg", "");
            // Request code 1 is the only code onRequestPermissionsResult acts on; execution then
            // continues into the second check.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
        }
        String[] requested = permissions;
        boolean allGranted = true;
        // On API 23 and up, this point is reached only when neither location permission is
        // granted, so the loop stops at index 0 with allGranted false and a request with code 112
        // follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requested != null) {
            int length = requested.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    if (ActivityCompat.checkSelfPermission(this, requested[index]) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    } else {
                        index++;
                    }
                } else {
                    break;
                }
            }
        }
        if (!allGranted) {
            ActivityCompat.requestPermissions(this, requested, 112);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = false;
        switch (menuItem.getItemId()) {
            // The toolbar up arrow takes the same interstitial-or-exit path as the system back
            // button.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            case R.id.change_consent:
                Intent consentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                consentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(consentIntent);
                break;
            case R.id.contact:
                Intent contactIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
                boolean adsAllowed = ApplicationClass.adsAllowed;
                contactIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                contactIntent.putExtra("android.intent.extra.SUBJECT", "");
                contactIntent.putExtra("android.intent.extra.TEXT", "");
                startActivity(Intent.createChooser(contactIntent, null));
                break;
            case R.id.privacy:
                Intent privacyIntent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacyIntent);
                break;
            case R.id.rate:
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // The store page opens only with an active or connecting network; otherwise a
                // centred toast appears, and both branches count as handled.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                    handled = true;
                } else {
                    Toast rateToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    rateToast.setGravity(Gravity.CENTER, 0, 0);
                    rateToast.show();
                    handled = true;
                }
                break;
            case R.id.share:
                NetworkInfo shareNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // The connectivity check is the rate case's, inverted: with no network the toast
                // is shown, otherwise the share text with the store link goes through a chooser.
                if (shareNetworkInfo == null || !shareNetworkInfo.isConnectedOrConnecting()) {
                    Toast shareToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    shareToast.setGravity(Gravity.CENTER, 0, 0);
                    shareToast.show();
                    handled = true;
                } else {
                    Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
                    handled = true;
                }
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return builds a new banner and requests a new
        // interstitial; without network, with REMOVE_ADS set, or without the Play Store flag, the
        // ad area is collapsed.
        if (!AppUtils.getFlag("REMOVE_ADS") && ApplicationClass.isNetworkAvailable(this)) {
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                AdRequest.Builder builder = new AdRequest.Builder(9);
                // Make Banner Ad Request
                this.adRequest = new AdRequest(builder);
                adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                adLayout.setVisibility(View.VISIBLE);
                BaseAdView adView = new AdView(this);
                // The banner width follows the current screen width in dp, so the adaptive size
                // matches the orientation at each resume.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.loadAd(this.adRequest);
                // Clearing the container first keeps a single banner instead of one per resume.
                adLayout.removeAllViews();
                adLayout.addView(adView);


                try {
                    // The load result arrives asynchronously through the callback; exceptions
                    // thrown while starting the load are only printed.
                    AdRequest.Builder interstitialBuilder = new AdRequest.Builder(9);
                    // Make Interstitial Ad Request
                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(interstitialBuilder), new InterstitialLoadCallback(this, 14));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hideAds();
            }
        } else {
            hideAds();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // Only request code 1 leads to a scan; the result of the code-112 request returns here
        // without one.
        if (requestCode != 1) {
            return;
        }
        // Either grant is enough: index 0 is fine and index 1 is coarse location, in the order
        // requested with code 1. The length checks cover the empty arrays Android delivers when
        // the request is cancelled.
        if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            scanWifi();
        }
    }

    /**
     * Sets ApplicationClass.adsAllowed back to true before finishing, undoing the false set when
     * an interstitial was shown.
     */
    public final void exit() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    /**
     * Looks the container up again instead of using adLayout; the layout must contain ad_layout,
     * or setVisibility fails on null.
     */
    public final void hideAds() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout = relativeLayout;
        relativeLayout.setVisibility(View.GONE);
    }
}
