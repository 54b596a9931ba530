/*
 * Shows the SSID of the current Wi-Fi connection and runs a device scan through HostScanner on a
 * background thread. A button can start the scan again. The screen also carries banner and
 * interstitial ads and a shared options menu. onCreate builds the views and the scanner. onResume
 * loads the ads or hides the ad area, depending on two AppUtils flags and network availability.
 * The system back button and the toolbar's up item both go through onBackPressed, which may show a
 * loaded interstitial before exit() finishes the activity.
 */
package wifi.monitor.wifi.analyser.signal.strength.whousewifi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FullScreenAdCallback;

import app.speedtest.InterstitialLoadCallback;
import app.util.AppUtils;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class WhoUseWiFiMainActivity extends AppCompatActivity {
    /**
     * Set to the SSID in onCreate only when the supplicant state is COMPLETED; otherwise it keeps
     * whatever text the layout gives it.
     */
    public AppCompatTextView mgatewayname;
    public RelativeLayout adLayout;
    public AdRequest adRequest;
    public Button mScanner;
    public RecyclerView mRecyclerView;
    public final ArrayList mDeviceList = new ArrayList<>();

    /**
     * Read by onBackPressed; while it is null, the back path goes straight to exit().
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onBackPressed() {
        // An interstitial is considered only when the Play Store flag is set, REMOVE_ADS is not
        // set, an ad is loaded and the whole app process is at least STARTED, so no ad is shown
        // while the app is in the background; every other combination finishes at once.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (AppUtils.getFlag("REMOVE_ADS")) {
                exit();
            } else if (this.interstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                InterstitialAd ad = this.interstitialAd;
                if (ad != null) {
                    // The callback is attached before show() so it is in place for the ad's
                    // full-screen events.
                    ad.setFullScreenContentCallback(new FullScreenAdCallback(14, this));
                }
                this.interstitialAd.show(this);
                // Cleared while the interstitial is on screen; within this class, exit() is the
                // place that sets it back to true.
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
        super.onCreate(bundle);
        // A failure in toolbar setup is only printed, and the rest of onCreate still binds the
        // views and starts the scan.
        try {
            setContentView(R.layout.activity_who_use_wifi_users1);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().showTitle();
            getSupportActionBar().showWithHome();
            getSupportActionBar().enableTitle();
            getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mgatewayname = (AppCompatTextView) findViewById(R.id.getway_name);
        WifiInfo connectionInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // In any other supplicant state, such as scanning or authenticating, the gateway label is
        // left unchanged.
        if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            mgatewayname.setText(connectionInfo.getSSID());
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_device_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mScanner = (Button) findViewById(R.id.scanhost);
        // The dialog is not shown here; it is handed to the listener that HostScanner is built
        // with.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Scanning Wifi, Please wait...");
        ScanListener scanListener = new ScanListener(this, progress);
        HostScanner scanner = new HostScanner(this, scanListener);
        // Set before any scan starts, because the startup thread and the button listener share
        // this one scanner instance and its results list.
        scanner.timeout = 1500;
        // The first scan starts from an empty results list.
        scanner.results.clear();
        // Run an initial scan in the background; the button starts a new one
        new Thread(new ScanRunnable(scanner, 1)).start();
        mScanner.setOnClickListener(new ScanButtonClickListener(scanner));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Starts false and stays false for the change_consent, contact and privacy cases; home,
        // rate and share return true, and unknown ids go to the superclass.
        boolean handled = false;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow follows the same interstitial-or-exit path as the system
                // back button.
                onBackPressed();
                handled = true;
                break;
            case R.id.change_consent:
                Intent consentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                // An existing instance of the target is
                // brought forward instead of stacked again.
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
                // centred toast appears and the item still counts as handled.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                    Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK starts the store view in its own task instead of on top of this
                    // activity.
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
                // The connectivity check is the same as for rate, but inverted: with no network
                // the toast is shown, otherwise a plain-text message with the store link goes
                // through a chooser.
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
        // This runs on every resume, so each return to the screen builds a new banner and requests
        // a new interstitial. Without network, with REMOVE_ADS set, or without the Play Store
        // flag, the ad area is collapsed instead.
        if (!AppUtils.getFlag("REMOVE_ADS") && ApplicationClass.isNetworkAvailable(this)) {
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                AdRequest.Builder builder = new AdRequest.Builder(9);
                // Make Banner Ad Request
                this.adRequest = new AdRequest(builder);
                adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                adLayout.setVisibility(View.VISIBLE);
                BaseAdView adView = new AdView(this);
                // The banner width follows the current screen width in dp, so the adaptive size is
                // recomputed for the orientation at each resume.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.loadAd(this.adRequest);
                // Clearing the container before adding the banner keeps only this resume's banner
                // instead of stacking one per resume.
                adLayout.removeAllViews();
                adLayout.addView(adView);


                try {
                    // InterstitialAd.load reports its result asynchronously through the callback;
                    // failures thrown while starting the load are only printed, and the banner
                    // above is unaffected.
                    AdRequest.Builder interstitialBuilder = new AdRequest.Builder(9);
                    // Make Interstitial Ad Request
                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(interstitialBuilder), new InterstitialLoadCallback(this, 13));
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

    /**
     * Sets ApplicationClass.adsAllowed back to true before finishing, undoing the false set when
     * an interstitial was shown.
     */
    public final void exit() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    /**
     * Looks the container up again instead of using adLayout, which may not be set yet. The layout
     * must contain ad_layout, or setVisibility fails on null.
     */
    public final void hideAds() {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout = relativeLayout;
        relativeLayout.setVisibility(View.GONE);
    }
}
