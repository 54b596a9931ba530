/*
 * Hosts the Wi-Fi analyzer screen: a toolbar, a ViewPager whose pages come from MainPagerAdapter
 * and appear as three icon tabs, and an ad area at the bottom. Each resume checks the REMOVE_ADS
 * and GOOGLE_PLAY_STORE_USER_ONLY flags and network state, then either loads a banner and requests
 * an interstitial or hides the ad area. The back key and the toolbar up arrow share the
 * onBackPressed path, which either shows the stored interstitial or closes the screen through
 * finishApp. Both of those outcomes write the shared static ApplicationClass.adsAllowed.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifianalyzer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ui.FullScreenAdCallback;
import listeners.TabSelectedListener;
import app.speedtest.InterstitialLoadCallback;
import app.wifi.ui.MainPagerAdapter;
import app.wifi.ui.TabPageChangeListener;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

public class WiFiAnalyzerMainActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate so the window setup can use the activity as a Context.
     */
    public WiFiAnalyzerMainActivity activity;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;

    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * The tabs must already exist, so this is called after setupWithViewPager; getTabAt returns
     * null and this throws if the adapter gives fewer than three pages.
     */
    public final void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(getResources().getDrawable(R.drawable.wifi_info_icon1));
        tabLayout.getTabAt(1).setIcon(getResources().getDrawable(R.drawable.network_status_icon));
        tabLayout.getTabAt(2).setIcon(getResources().getDrawable(R.drawable.channel_interface_icon));
    }

    @Override
    public final void onBackPressed() {
        // The branches below decide whether finishApp is called or the interstitial is shown
        // instead; the default back handling is not run, so the screen stays until then.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                if (!AppUtils.getFlag("REMOVE_ADS")) {
                    // the interstitial is only shown once the lifecycle has reached STARTED
                    if (this.interstitialAd == null || !ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                        finishApp();
                    } else {
                        InterstitialAd interstitialAd = this.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(16, this));
                        }
                        // This branch calls neither finish nor finishApp, so the activity stays
                        // open behind the ad; adsAllowed is cleared right after show is requested.
                        this.interstitialAd.show(this);
                        ApplicationClass.adsAllowed = false;
                    }

                }
                else {
                    finishApp();
                }

        } else {
            finishApp();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById below, or the toolbar, pager and tab
        // lookups return null.
        setContentView(R.layout.wifianalyzer_mainactivity);
        activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showTitle();
        getSupportActionBar().showWithHome();

        Window window = activity.getWindow();
        // Clearing the translucent flag and asking to draw the system bar backgrounds is what lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.my_statusbar_color));


        SharedPreferences prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        prefs.getInt("ads_const", 0);


        // The adapter is built on the activity's own fragment manager, reached through the
        // fragment controller fields.
        pagerAdapter = new MainPagerAdapter(this, mFragments.mHost.mFragmentManager);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById (R.id.tabs);
        viewPager.setAdapter(pagerAdapter);
        // Linking the tab layout creates one tab per adapter page, which is why it must come
        // before setupTabIcons.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this,1));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        Intent intent;
        // The up arrow is routed to onBackPressed so it gets the same ad and adsAllowed handling
        // as the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.change_consent) {
            intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
        } else {
            if (itemId == R.id.contact) {
                Intent emailIntent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
                boolean adsAllowed = ApplicationClass.adsAllowed;
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@contact.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "");
                emailIntent.putExtra("android.intent.extra.TEXT", "");
                // A null chooser title gives the system chooser with no custom heading; returning
                // false reports the item as not consumed even though the chooser was started.
                startActivity(Intent.createChooser(emailIntent, null));

                return false;
            }
            // Privacy skips this block and reaches the shared tail below, which starts
            // PrivacyPolicyActivity the same way change_consent starts its screen.
            if (itemId != R.id.privacy) {
                if (itemId == R.id.rate) {
                    // Rate and share both need an active network that is connected or connecting;
                    // with a null NetworkInfo or no connection only a centered toast appears, and
                    // the item still counts as handled.
                    NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    boolean isConnected = false;
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                        isConnected = true;
                    }
                    if (isConnected) {
                        Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // NEW_TASK lets the store page open in its own task.
                        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(rateIntent);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    return true;
                }
                if (itemId == R.id.share) {
                    NetworkInfo shareNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    boolean shareConnected = false;
                    if (shareNetworkInfo != null && shareNetworkInfo.isConnectedOrConnecting()) {
                        shareConnected = true;
                    }
                    if (shareConnected) {
                        Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                        shareIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
                    } else {
                        Toast shareToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                        shareToast.setGravity(Gravity.CENTER, 0, 0);
                        shareToast.show();
                    }
                    return true;
                }
                return super.onOptionsItemSelected(menuItem);
            }
            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        }
        // Shared tail for change_consent and privacy: CLEAR_TOP brings an existing instance of the
        // target forward, clearing what sits above it, instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return false;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // A set flag or a missing network hides the ad area.
        if (AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)) {
            hideAdLayout();
        } else {
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                // This runs on every resume, so each return to the screen makes a fresh banner and
                // a new interstitial request.
                AdRequest bannerRequest = new AdRequest(new AdRequest.Builder(9));
                this.adRequest = bannerRequest;
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                this.adLayout = relativeLayout;
                relativeLayout.setVisibility(View.VISIBLE);
                BaseAdView adBannerView = new AdView(this);
                // The banner height is chosen for the current screen width in dp and the current
                // orientation.
                adBannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
                adBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adBannerView.loadAd(this.adRequest);
                // Clearing first keeps only one banner in the layout after repeated resumes.
                this.adLayout.removeAllViews();
                this.adLayout.addView(adBannerView);

                try{
                    AdRequest interstitialRequest = new AdRequest(new AdRequest.Builder(9));
                    // Loading is asynchronous and the result goes to the callback; until
                    // interstitialAd is set, onBackPressed just finishes.
                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest, new InterstitialLoadCallback(this, 15));
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else {
                hideAdLayout();
            }
        }
    }

    public final void finishApp() {
        // adsAllowed is a static on ApplicationClass, so resetting it to true here is seen by
        // every other reader of that flag before the activity closes.
        ApplicationClass.adsAllowed = true;
        finish();
    }

    public final void hideAdLayout() {
        // The lookup runs on each call, so the current layout must contain ad_layout or
        // setVisibility throws; GONE also frees the area's space.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        this.adLayout = relativeLayout;
        relativeLayout.setVisibility(View.GONE);
    }
}
