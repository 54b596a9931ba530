/*
 * Shows the Wi-Fi gateway address with a button that hands control to ScreenButtonClickListener,
 * and manages ads around that screen. On each resume it either hides the ad container or, when the
 * Play-store flag is on, ads are not removed and a network is reachable, fills it with an adaptive
 * banner and starts an interstitial load. Back shows the interstitial if one is held and the app
 * is in the foreground; otherwise it finishes through exitApp, which resets the shared
 * ApplicationClass.adsAllowed flag. The options menu opens the consent and privacy screens, an
 * email chooser, the store page and a share sheet.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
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

import app.speedtest.InterstitialLoadCallback;
import app.ui.FullScreenAdCallback;
import app.ui.ScreenButtonClickListener;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ConfirmationActivity extends AppCompatActivity {
    public RelativeLayout adLayout;
    public AdRequest adRequest;
    /**
     * Only onBackPressed reads it, and this class does not assign it; while it is null, back
     * finishes without showing an ad.
     */
    public InterstitialAd interstitialAd;
    public String gatewayIp;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        this.gatewayIp = String.valueOf(Formatter.formatIpAddress(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway));
        ((TextView) findViewById(R.id.tvGetWayIp)).setText(this.gatewayIp);
        ((RelativeLayout) findViewById(R.id.btnAdminLogin)).setOnClickListener(new ScreenButtonClickListener(7, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Three outcomes: ads removed or no network hides the container, the Play-store flag
        // builds the banner, and every other case also hides it.
        if (AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)) {
            hideAd();
        } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            AdRequest.Builder builder = new AdRequest.Builder(9);
            this.adRequest = new AdRequest(builder);
            // The container is looked up again on each resume, so adLayout is set whichever branch
            // ran before.
            this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            this.adLayout.setVisibility(View.VISIBLE);
            BaseAdView adView = new AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The adaptive size wants the width in dp, so pixels are divided by density and the
            // cast truncates: 1080 px at density 2.625 gives 411.43, then 411 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) outMetrics.widthPixels) / outMetrics.density)));
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.loadAd(this.adRequest);
            // Each resume builds a new AdView, and clearing the container first keeps only one
            // banner in it.
            this.adLayout.removeAllViews();
            this.adLayout.addView(adView);
            // A failure to start the interstitial load is caught so the rest of onResume still
            // completes. The load result goes to InterstitialLoadCallback.
            try {
                AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder(9);
                InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(interstitialAdBuilder), new InterstitialLoadCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideAd();
        }
    }

    /**
     * Looks the container up itself, because it can run before the show branch of onResume has
     * ever assigned adLayout.
     */
    public final void hideAd() {
        this.adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // The interstitial is shown only when the Play-store flag is on, ads are not removed, an
        // ad is held and the process lifecycle is at least STARTED, meaning the app is in the
        // foreground. Every other case goes straight to exitApp.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (AppUtils.getFlag("REMOVE_ADS")) {
                exitApp();
            } else if (this.interstitialAd == null || !ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                exitApp();
            } else {
                if (this.interstitialAd != null) {
                    // What happens once the ad closes is left to FullScreenAdCallback; the
                    // activity is not finished on this path.
                    this.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(1, this));
                }
                this.interstitialAd.show(this);
                // Cleared while the interstitial is on screen; exitApp sets it back to true.
                ApplicationClass.adsAllowed = false;
            }
        } else {
            exitApp();
        }
    }

    /**
     * Sets the shared flag back to true before finishing, so every back path that skips the ad
     * resets it.
     */
    public final void exitApp() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Consent, contact and privacy return false after starting their screen, so the item is
        // reported as not consumed. Home, rate and share return true, and unknown ids go to the
        // superclass.
        int id = item.getItemId();
        // The toolbar's up button is handled like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.change_consent) {
            Intent changeConsentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            // With CLEAR_TOP an existing instance is reused and
            // activities above it are cleared.
            changeConsentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(changeConsentIntent);
            return false;


        } else if (id == R.id.contact) {
            String[] recipients = new String[]{"support@app.example"};
            Intent emailIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
            emailIntent.putExtra("android.intent.extra.SUBJECT", "");
            emailIntent.putExtra("android.intent.extra.TEXT", "");
            startActivity(Intent.createChooser(emailIntent, null));
            return false;


        } else if (id == R.id.privacy) {
            Intent privacy = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(privacy);
            return false;
        } else if (id == R.id.rate) {
            // getActiveNetworkInfo is null when there is no active network. That case and a
            // network that is neither connected nor connecting both get the centred toast instead
            // of the store.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                // The store link is built from getPackageName(), so it follows the installed
                // package id.
                Intent rate = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK opens the store page in its own task.
                rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rate);
            } else {
                Toast netToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                netToast.setGravity(Gravity.CENTER, 0, 0);
                netToast.show();
            }
            return true;
        } else if (id != R.id.share) {
            return super.onOptionsItemSelected(item);
        } else {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                Intent sendIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                // The shared text embeds the same package-based store link that rate opens.
                sendIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
            } else {
                Toast netToast2 = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                netToast2.setGravity(Gravity.CENTER, 0, 0);
                netToast2.show();
            }
            return true;
        }
    }
}
