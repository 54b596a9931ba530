/*
 * Runs a screen with two network tool buttons, a toolbar menu of app-wide actions and an ad slot.
 * onCreate wires the ping and trace route buttons to one NetworkToolClickListener type, told apart
 * by index 0 and 1. onResume either fills the ad slot with a fresh adaptive banner and requests an
 * interstitial, or hides the slot. Back, from the key or the toolbar's home item, shows a held
 * interstitial while the app process is at least STARTED, and otherwise calls exitActivity. The
 * static ApplicationClass.adsAllowed flag is shared with other screens: it is cleared when the ad
 * is shown and set again by exitActivity.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.speedtest.InterstitialLoadCallback;
import app.speedtest.NetworkToolClickListener;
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

public class NetworkToolActivity
        extends AppCompatActivity {
    /**
     * Bound in onCreate from activity_network_tool_actvity; if either id were missing,
     * findViewById would return null and setOnClickListener would throw.
     */
    public RelativeLayout pingButton;

    public RelativeLayout traceRouteButton;
    /**
     * Rebuilt on each onResume that takes the ad path, then passed to the banner's loadAd.
     */
    public AdRequest adRequest;
    public RelativeLayout adLayout;
    /**
     * This class reads the field only in onBackPressed and never assigns it itself.
     */
    public InterstitialAd interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_tool_actvity);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar; the up arrow enabled here arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        
        pingButton = findViewById(R.id.btnPing);
        traceRouteButton = findViewById(R.id.btnTraceRoute);
        // Index 0 goes to the ping button and 1 to trace route; each listener also receives this
        // activity.
        pingButton.setOnClickListener(new NetworkToolClickListener(this,0));
        traceRouteButton.setOnClickListener(new NetworkToolClickListener(this,1));

    }

    @Override
    public final void onBackPressed() {
        // Checks run in a fixed order: the GOOGLE_PLAY_STORE_USER_ONLY flag set, REMOVE_ADS unset,
        // an ad held and the process at least STARTED. Only then does show() run; every other
        // combination finishes at once through exitActivity. For example, with REMOVE_ADS set,
        // back reaches the inner else and the screen closes without an ad.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (!AppUtils.getFlag("REMOVE_ADS")) {
                // Show the loaded interstitial only when the lifecycle check passes; otherwise leave directly
                if (interstitialAd != null
                        && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    // While interstitialAd is null, back always goes through exitActivity. The
                    // callback gets tag 2 here (4 in PingTestActivity, 5 in
                    // RouterPasswordActivity) and is attached before show(this) is called.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(2,this));
                    interstitialAd.show(this);
                    // Cleared right after show(); finish is not called on this path, so the
                    // activity stays open behind the ad.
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
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home delegates to onBackPressed, so the toolbar arrow obeys the same ad-or-exit rule as
        // the back key. Change consent, contact and privacy return false after starting their
        // target; rate and share return true; any other id goes to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            Intent intent;
            if (id == R.id.change_consent) {
                intent = new Intent(this.getApplicationContext(),
                        ChangeConsent_Activity.class);
                // With CLEAR_TOP, if the target activity already sits in the task, the activities
                // above it are cleared instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return false;
            } else if (id == R.id.contact) {
                // Passes the SEND action and the mail MIME type message/rfc822; the subject and
                // body extras are empty strings.
                intent = AppUtils.createIntent("android.intent.action.SEND","message/rfc822");

                boolean adsAllowed = ApplicationClass.adsAllowed;

                String[] recipients = new String[]{"support@mail.example"};
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "");
                // A null chooser title leaves the system's default title.
                startActivity(Intent.createChooser(intent, null));
                return false;
            } else if (id == R.id.privacy) {
                intent = new Intent(this.getApplicationContext(),
                        PrivacyPolicyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return false;
            } else if (id == R.id.rate) {
                // Rate and share run only with an active or connecting network.
                // getActiveNetworkInfo returns null when there is none, hence the null check.
                // Otherwise a centred toast is shown. Both branches
                // return true either way.
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

                if (isConnected) {
                    // The store URL ends with this app's own package name. NEW_TASK lets the
                    // viewer start in its own task.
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
                NetworkInfo networkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

                if (isConnected) {
                    // The shared text ends with the same store URL that rate opens, built from
                    // getPackageName.
                    intent = AppUtils.createIntent("android.intent.action.SEND","text/plain");

                    intent.putExtra("android.intent.extra.TEXT","Hi! I'm using Open Wifi Connect. Check it out:" +
                            "http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike rate, no NEW_TASK flag is added here; the chooser shows the "Share
                    // with Friends" title.
                    startActivity(Intent.createChooser(intent,"Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(this.getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen, so the ad work repeats each time. Three separate
        // else branches all end in hideAdLayout: REMOVE_ADS set, no network per
        // ApplicationClass.isNetworkAvailable, or GOOGLE_PLAY_STORE_USER_ONLY unset.
        super.onResume();
        // Load an ad into the AdMob banner view.
        if (!AppUtils.getFlag("REMOVE_ADS")) {
            if (ApplicationClass.isNetworkAvailable(this)) {
                if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                    AdRequest.Builder builder = new AdRequest.Builder(9);
                    adRequest = new AdRequest(builder);
                    adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                    adLayout.setVisibility(View.VISIBLE);
                    BaseAdView adView = new AdView(this);
                    // The adaptive banner width is screenWidthDp, the current configuration width
                    // in dp, so after a rotation the next resume sizes the banner for the new
                    // orientation.
                    adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, this.getResources().getConfiguration().screenWidthDp));
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    adView.loadAd(adRequest);
                    // Clearing before addView keeps only one banner in the slot, even though each
                    // resume creates a new AdView.
                    adLayout.removeAllViews();
                    adLayout.addView(adView);

                    //AdMob interstitial ad logic goes here
                    try {
                        AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder(9);
                        AdRequest interstitialAdRequest = new AdRequest(interstitialAdBuilder);
                        // The load is asynchronous and its result goes to InterstitialLoadCallback
                        // with tag 1. An exception thrown by the call is printed and swallowed,
                        // and the banner already added stays in place.
                        InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111",
                                interstitialAdRequest,new InterstitialLoadCallback(this,1));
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
     * Common exit for every back path that skips the ad. It sets the shared adsAllowed flag back
     * to true before finishing.
     */
    public final void exitActivity() {
        ApplicationClass.adsAllowed = true;
        finish();
    }

    /**
     * Looks the slot up again rather than using the field, because onResume assigns adLayout only
     * on the ad path.
     */
    public final void hideAdLayout() {
        adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }
}
