/*
 * Runs a ping screen: onCreate binds the log view and hands the address field and wifi checkbox to
 * a PingClickListener on the ping button. onResume shows a fresh adaptive banner and requests an
 * interstitial only when REMOVE_ADS is unset, the network is up and GOOGLE_PLAY_STORE_USER_ONLY is
 * set; otherwise it hides the ad slot. Back and the toolbar home item both go through
 * onBackPressed, which shows a held interstitial while the app process is at least STARTED and
 * otherwise finishes via exitActivity. The static ApplicationClass.adsAllowed flag is cleared when
 * the ad is shown and set again by exitActivity.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.speedtest.InterstitialLoadCallback;
import app.speedtest.PingClickListener;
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

public class PingTestActivity
        extends AppCompatActivity {
    /**
     * Assigned 0 once at class load by the static block below. Because it is not initialised
     * inline, it is not a compile-time constant, so other classes read it at run time instead of
     * inlining it.
     */
    public static final int DEFAULT_ADS_SLOT;
    /**
     * Bound to R.id.log in onCreate before the ping button gets its listener, so it is already set
     * by the time a click can arrive.
     */
    public TextView logView;
    public AdRequest adRequest;
    /**
     * This class reads the field only in onBackPressed and never assigns it itself.
     */
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;

    static {
        DEFAULT_ADS_SLOT = 0;

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ping_test);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar ran on the previous line; the up arrow
        // comes back as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        this.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", 0);
        this.logView = findViewById(R.id.log);
        // The address field and wifi checkbox are handed over as views rather than read now, so
        // the listener sees whatever they hold when the user taps.
        EditText editText = (EditText) this.findViewById(R.id.address);
        CheckBox checkBox = (CheckBox) this.findViewById(R.id.wifi);
        this.findViewById(R.id.ping).setOnClickListener(new PingClickListener(this,editText,checkBox));
    }

    @Override
    public final void onBackPressed() {
            // The checks run in a fixed order: the GOOGLE_PLAY_STORE_USER_ONLY flag, then
            // REMOVE_ADS, then the held ad and the process state. Any failure ends in
            // exitActivity; for example, with GOOGLE_PLAY_STORE_USER_ONLY unset, the outer else
            // closes the screen without looking at the ad.
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                if (!AppUtils.getFlag("REMOVE_ADS")) {
                    // Show the loaded interstitial only when the lifecycle check passes; otherwise leave directly
                    if (interstitialAd != null
                            && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                        // While interstitialAd is null, back always goes through exitActivity. The
                        // callback gets tag 4 and is attached before show(this) is called.
                        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(4,this));
                        interstitialAd.show(this);
                        // Cleared right after show(); finish is not called here, so the activity
                        // stays underneath the ad.
                        ApplicationClass.adsAllowed = false;

                    } else {
                        exitActivity();
                    }
                } else {
                    exitActivity();
                }
            } else {
                exitActivity();
            }
        }




    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu_main; returning true lets the menu be displayed.
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Home delegates to onBackPressed, so the toolbar arrow follows the back-key rule. Change
        // consent, contact and privacy return false, rate and share return true, and unknown ids
        // go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            Intent intent;
            if (id == R.id.change_consent) {
                intent = new Intent(this.getApplicationContext(),
                        ChangeConsent_Activity.class);
                // CLEAR_TOP removes any activities above an existing instance of the target
                // instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return false;
            } else if (id == R.id.contact) {
                // Uses the SEND action with the mail MIME type message/rfc822; the subject and
                // body extras are left as empty strings.
                intent = AppUtils.createIntent("android.intent.action.SEND","message/rfc822");

                boolean adsAllowed = ApplicationClass.adsAllowed;

                String[] recipients = new String[]{"support@mail.example"};
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "");
                // A null chooser title keeps the system's default title.
                startActivity(Intent.createChooser(intent, null));
                return false;
            } else if (id == R.id.privacy) {
                intent = new Intent(this.getApplicationContext(),
                        PrivacyPolicyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return false;
            } else if (id == R.id.rate) {
                // Opens the store page only with an active or connecting network.
                // getActiveNetworkInfo returns null when there is none. Otherwise a centred toast
                // is shown. True is returned in both cases.
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

                if (isConnected) {
                    // The URL is built from getPackageName, so a package named com.example.app
                    // yields .../details?id=com.example.app. NEW_TASK lets the viewer open in its
                    // own task.
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                } else {
                    Toast noInternetToast = Toast.makeText(this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    noInternetToast.setGravity(Gravity.CENTER, 0, 0);
                    noInternetToast.show();
                }
                return true;
            } else if (id == R.id.share) {
                // Share repeats the rate test: a null active network, or one that is neither
                // connected nor connecting, gives the centred toast instead of the chooser. True
                // is returned either way.
                NetworkInfo networkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

                if (isConnected) {
                    intent = AppUtils.createIntent("android.intent.action.SEND","text/plain");
                    // The text carries the same store URL as rate, built from this app's package
                    // name.
                    intent.putExtra("android.intent.extra.TEXT","Hi! I'm using Open Wifi Connect. Check it out:" +
                            "http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(intent,"Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(this.getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                return true;
            } else {
                return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    @Override
    public final void onResume() {
        // Runs on every resume, so a new banner and a new interstitial request are made each time.
        // The three else branches all call hideAdLayout: REMOVE_ADS set, no network, or
        // GOOGLE_PLAY_STORE_USER_ONLY unset.
        super.onResume();

        if (!AppUtils.getFlag("REMOVE_ADS")) {
            if (ApplicationClass.isNetworkAvailable(this)) {
                if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder(9);
                    adRequest = new AdRequest(adRequestBuilder);
                    adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    BaseAdView adView = new AdView(this);
                    // The banner width is the configuration's screenWidthDp, so it follows the
                    // current orientation at the time of this resume.
                    adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, this.getResources().getConfiguration().screenWidthDp));
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    adView.loadAd(adRequest);
                    // removeAllViews before addView keeps only one banner in the slot across
                    // repeated resumes.
                    adLayout.removeAllViews();
                    adLayout.addView(adView);

                    //AdMob interstitial ad logic goes here
                    try {
                        AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder(9);
                        AdRequest interstitialAdRequest = new AdRequest(interstitialAdBuilder);
                        // The load is asynchronous; its outcome goes to InterstitialLoadCallback
                        // with tag 3. An exception from the call is printed and swallowed, so the
                        // banner set up above is unaffected.
                        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111",
                                interstitialAdRequest,new InterstitialLoadCallback(this,3));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // End of Google AdMob ad logic
                } else {
                    hideAdLayout();
                }
            } else {
                hideAdLayout();
            }
        } else {
            hideAdLayout();
        }
    }

            /**
             * Shared exit for every back path that skips the ad: it restores the static adsAllowed
             * flag to true, then finishes.
             */
            public final void exitActivity() {
            ApplicationClass.adsAllowed = true;
            finish();
        }

        /**
         * Fetches ad_layout again because the hide paths run without onResume having assigned the
         * field. GONE means the slot takes no space.
         */
        public final void hideAdLayout() {
            this.adLayout = (RelativeLayout) this.findViewById(R.id.ad_layout);
            this.adLayout.setVisibility(View.GONE);
        }

    }
