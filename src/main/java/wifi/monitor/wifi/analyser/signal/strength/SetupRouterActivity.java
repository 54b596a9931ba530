/*
 * Shows the web page served by the current Wi-Fi gateway inside an embedded WebView, with the
 * shared toolbar menu and ad slot around it. onCreate binds the WebView and the progress bar, then
 * calls internetCheck. internetCheck reads the gateway address from DHCP and loads it over plain
 * HTTP. The progress bar has to be bound first because internetCheck makes it visible. onResume
 * uses the REMOVE_ADS and GOOGLE_PLAY_STORE_USER_ONLY flags plus network availability to either
 * show a banner and request an interstitial or hide the ad slot, and onBackPressed shows the
 * interstitial held in mInterstitialAd when every check passes, otherwise leaving through
 * exitActivity.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import info.RouterWebViewClient;

import android.content.Context;
import android.content.Intent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.speedtest.InterstitialLoadCallback;
import app.speedtest.WebViewBackKeyListener;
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

public class SetupRouterActivity extends AppCompatActivity {
    /**
     * Static, so the field outlives this instance; each onCreate overwrites it with the newest
     * activity's WebView.
     */
    public static WebView webView;
    /**
     * Gateway address in dotted form, set by internetCheck; it stays null when Wi-Fi is not
     * connected or connecting.
     */
    public String routerAdd;
    public AdRequest adRequest;
    public RelativeLayout adLayout;
    /**
     * Checked by onBackPressed; while it is null a back press finishes the activity without any
     * ad.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Loads the gateway page only when the Wi-Fi network is connected or connecting;
     * otherwise it returns and the WebView stays empty.
     */
    public final void internetCheck() {
        // Only the Wi-Fi transport is checked, so a device on mobile data alone returns here and
        // the WebView stays blank.
        if (!((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            return;
        }
        try {
            DhcpInfo dhcpInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
            // formatIpAddress reads the int low byte first, so a gateway value of 0x0101A8C0
            // becomes 192.168.1.1.
            this.routerAdd = String.valueOf(Formatter.formatIpAddress(dhcpInfo.gateway));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Overview mode with a wide viewport fits the page's full layout width to the screen.
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            // Made visible before the load starts, which relies on onCreate having bound
            // progressBar before calling this method.
            progressBar.setVisibility(View.VISIBLE);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new WebViewBackKeyListener());
            // Navigation inside the router page is handled by RouterWebViewClient, which is given
            // this activity.
            webView.setWebViewClient(new RouterWebViewClient(this));
            webView.loadUrl("http://" + this.routerAdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Nesting order: a non-store user, REMOVE_ADS being set, a null ad or a process below
        // STARTED each end in exitActivity. The ad is shown only when every check passes.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (!AppUtils.getFlag("REMOVE_ADS")) {
                // The process-wide lifecycle must be at least STARTED, so the ad is only shown
                // while the app is in the foreground.
                if (mInterstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (mInterstitialAd != null) {
                        // The callback, bound to this activity, is attached before show so the
                        // ad's full-screen events reach it; this branch does not finish the
                        // activity itself.
                        FullScreenAdCallback callback = new FullScreenAdCallback(6, this);
                        mInterstitialAd.setFullScreenContentCallback(callback);
                    }
                    mInterstitialAd.show(this);
                    // Cleared while the ad is up; exitActivity sets the shared flag back to true.
                    ApplicationClass.adsAllowed = false;
                } else {
                    exitActivity();
                }
                return;
            }
            exitActivity();
            return;
        } else {
            exitActivity();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home, share and rate return true; privacy, contact and consent return false after
        // starting their screen; any other id goes to the superclass.
        Intent intent;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow enabled in onCreate acts exactly like the back key, including the
            // possible interstitial.
            onBackPressed();
            return true;
        } else if (id == R.id.privacy) {
            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            // With CLEAR_TOP an existing instance of the target is reused
            // and activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else if (id == R.id.share) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null active network counts as offline, the same as one that is neither connected
            // nor connecting.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                // The store link is built from this app's package name, so it follows whatever id
                // the app is installed under.
                shareIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
            }
            return true;
        } else if (id == R.id.contact) {
            // The message/rfc822 type narrows the chooser to apps that handle email.
            Intent email = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            String[] recipients = new String[]{"contact@app.example"};
            email.putExtra("android.intent.extra.EMAIL", recipients);
            email.putExtra("android.intent.extra.SUBJECT", "");
            email.putExtra("android.intent.extra.TEXT", "");
            // A null title lets the chooser use the system's default heading.
            startActivity(Intent.createChooser(email, null));
            return false;
        } else if (id == R.id.rate) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Intent rate = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK opens the store page in its own task.
                rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rate);
            }
            return true;
        } else if (id != R.id.change_consent) {
            return super.onOptionsItemSelected(item);
        } else {
            intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // REMOVE_ADS or a missing network is checked before the store-user flag. Either one hides
        // the slot whatever that flag says.
        if (AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)) {
            hideAdLayout();
        } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            // Each resume builds a new banner sized to the current screen width in dp and puts it
            // in the layout in place of the previous one.
            adRequest = new AdRequest(new AdRequest.Builder(9));
            adLayout = findViewById(R.id.ad_layout);
            this.adLayout.setVisibility(View.VISIBLE);
            BaseAdView adView = new AdView(this);
            // The adaptive banner size is chosen for the current orientation from the screen width
            // in dp read at this resume.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
            adView.loadAd(adRequest);
            // Old views are removed before the new banner is added, so the slot holds exactly one
            // banner after each resume.
            adLayout.removeAllViews();
            adLayout.addView(adView);
            try {
                // The load reports back through InterstitialLoadCallback with this activity; a
                // thrown exception is printed and the banner above stays in place.
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222",
                        new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 5));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideAdLayout();
        }
    }

    public final void exitActivity() {
        // Restores the shared flag that onBackPressed clears when it shows an interstitial, then
        // closes the screen.
        ApplicationClass.adsAllowed = true;
        finish();
    }

    public final void hideAdLayout() {
        // Looks the layout up again on every call, so it works even when onResume has not yet
        // assigned adLayout.
        adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }


    /**
     * Bound in onCreate and made visible by internetCheck when a gateway page starts loading.
     */
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_router);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        // The static field is reassigned here, before internetCheck reads it.
        webView = (WebView) findViewById(R.id.webView1);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            // Runs the Wi-Fi check and page load once per creation; anything thrown is printed and
            // the activity stays open with an empty page.
            internetCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
