/*
 * Hosts a tabbed tool screen. onCreate fills a ViewPager from TabsPagerAdapter and links it with a
 * TabLayout in both directions, so swiping updates the selected tab and choosing a tab changes the
 * page. showKeyboard is a static helper that asks the input method service to toggle the soft
 * keyboard. onResume shows a banner and requests an interstitial or hides the ad slot, based on
 * REMOVE_ADS, GOOGLE_PLAY_STORE_USER_ONLY and network availability, and onBackPressed shows the
 * interstitial held in mInterstitialAd when every check passes, otherwise finishing through
 * exitActivity, which first sets ApplicationClass.adsAllowed back to true.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.speedtest.InterstitialLoadCallback;
import app.tools.TabsPagerAdapter;
import app.ui.FullScreenAdCallback;
import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

public class SubNetCalculator extends AppCompatActivity {
    public AdRequest adRequest;
    public RelativeLayout adLayout;
    /**
     * Read by onBackPressed; while it is null, back presses finish the screen directly.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Requests the soft keyboard with SHOW_IMPLICIT and no hide flags; any failure is
     * logged, never thrown.
     */
    public static void showKeyboard(Context context) {
        try {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            // The log tag is Exception and the message is the full stack trace.
            Log.e("Exception", Log.getStackTraceString(e));
        }
    }

    @Override
    public final void onBackPressed() {
        // Only store users with ads enabled can see the ad. REMOVE_ADS, no held ad or a
        // backgrounded process all lead to exitActivity.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (!AppUtils.getFlag("REMOVE_ADS")) {
                // The process lifecycle must be at least STARTED, which keeps the ad from
                // appearing while the app is in the background.
                if (mInterstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (mInterstitialAd != null) {
                        // Attached before show so the ad's full-screen events reach a callback
                        // bound to this activity; this branch does not finish the activity.
                        FullScreenAdCallback callback = new FullScreenAdCallback(8, this);
                        mInterstitialAd.setFullScreenContentCallback(callback);
                    }
                    mInterstitialAd.show(this);
                    // Cleared while the ad is up; exitActivity sets it true again.
                    ApplicationClass.adsAllowed = false;
                } else {
                    exitActivity();
                }
                return;
            }
            // No return follows because nothing runs after the if-else.
            exitActivity();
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
        Intent intent;
        // The up arrow behaves as back. Privacy, contact and consent start their screen and return
        // false, share and rate return true, and other ids go to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.privacy) {
            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            // With CLEAR_TOP an existing instance is reused and activities
            // above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else if (id == R.id.share) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null active network is treated as offline, as is one neither connected nor
            // connecting.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                // The store link is built from the installed package name.
                shareIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
            }
            return true;
        } else if (id == R.id.contact) {
            // The message/rfc822 type narrows the chooser to email apps.
            Intent email = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            String[] recipients = new String[]{"contact@app.example"};
            email.putExtra("android.intent.extra.EMAIL", recipients);
            email.putExtra("android.intent.extra.SUBJECT", "");
            email.putExtra("android.intent.extra.TEXT", "");
            // A null title lets the chooser show the system default heading.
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
        // REMOVE_ADS or a missing network hides the slot before the store-user flag is consulted.
        if ((AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this))) {
            hideAdLayout();
        } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            adRequest = new AdRequest(new AdRequest.Builder(9));
            adLayout = findViewById(R.id.ad_layout);
            this.adLayout.setVisibility(View.VISIBLE);
            // A new banner view, sized to the current screen width in dp, is created on every
            // resume and replaces the previous one.
            BaseAdView adView = new AdView(this);
            // The adaptive banner is sized for the current orientation from the screen width in dp
            // read at this resume.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
            adView.loadAd(adRequest);
            // Clearing before adding leaves exactly one banner in the slot.
            adLayout.removeAllViews();
            adLayout.addView(adView);
            try {
                // The outcome is reported to InterstitialLoadCallback with this activity; a thrown
                // exception is printed and the banner stays.
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222",
                        new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 7));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hideAdLayout();
        }
    }

    public final void exitActivity() {
        // Restores the shared flag cleared when an interstitial is shown, then finishes.
        ApplicationClass.adsAllowed = true;
        finish();
    }

    public final void hideAdLayout() {
        // Looked up on every call, so it works before onResume has assigned adLayout.
        adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_net_calculator);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        // The adapter is built on the FragmentManager that mFragments.mHost holds for this
        // activity, so its pages are this activity's fragments.
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(mFragments.mHost.mFragmentManager);
        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(tabsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // The listener list is null on a new ViewPager, so it is created before the first add.
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList();
        }
        // Registered on the pager so page scrolls and selections update the tab indicator and the
        // selected tab.
        viewPager.mOnPageChangeListeners.add(pageChangeListener);
        // Tab selections are forwarded to the pager through ViewPagerOnTabSelectedListener,
        // completing the two-way link.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager, 0));
    }
}
