/*
 * Runs the speed-test screen. onCreate labels the current network, starts a ServerListLoader and
 * hands the start and result buttons to listeners that receive this activity. speedToScore maps a
 * measured speed onto a score of at most 240 through five linear bands, and previousScore and
 * currentScore are static, so every instance in the process shares one value of each. onResume
 * starts a further ServerListLoader, then shows a banner and requests an interstitial or hides the
 * ad slot, depending on REMOVE_ADS, GOOGLE_PLAY_STORE_USER_ONLY and network availability.
 * onBackPressed either shows the held interstitial or finishes through exitActivity.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.speedtest.InterstitialLoadCallback;
import app.speedtest.StartTestClickListener;
import speedtest.ServerListLoader;
import app.ui.FullScreenAdCallback;
import app.ui.ScreenButtonClickListener;
import app.model.DatabaseHelper;
import app.util.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DecimalFormat;
import java.util.HashSet;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

public class SpeedTestActivity extends AppCompatActivity {
    /**
     * Static and starting at 0, so the value is shared by every instance and survives the activity
     * being recreated within the same process.
     */
    public static int previousScore = 0;
    public static int currentScore = 0;
    public InterstitialAd mInterstitialAd;
    /**
     * onCreate and onResume each store a newly started loader here, so the field refers to the
     * latest one.
     */
    public ServerListLoader serverListLoader = null;
    public TextView testText;
    public Button resultButton;
    /**
     * Raw HashSet, created empty in onCreate.
     */
    public HashSet excludedSponsors;
    public AdRequest adRequest;
    public RelativeLayout adLayout;

    /**
     * Maps a speed to a score using linear segments that meet at their ends: 1 gives 30, 10 gives
     * 90, 30 gives 150, 50 gives 180 and 100 or more gives 240.
     */
    public static int speedToScore(double speed) {
        // Casts truncate toward zero, so 0.99 gives 29 rather than 30, and a negative speed gives
        // a negative score.
        if (speed <= 1.0d) {
            return (int) (speed * 30.0d);
        }
        if (speed <= 10.0d) {
            // Speed 5 gives 30 + 30 = 60; each band starts from the score the previous band ended
            // on.
            return ((int) (speed * 6.0d)) + 30;
        }
        if (speed <= 30.0d) {
            // Speed 20 gives 3 × 10 + 90 = 120.
            return ((int) (3.0d * (speed - 10.0d))) + 90;
        }
        if (speed <= 50.0d) {
            // Speed 40 gives 1.5 × 10 + 150 = 165.
            return ((int) (1.5d * (speed - 30.0d))) + 150;
        }
        if (speed <= 100.0d) {
            return ((int) (1.2d * (speed - 50.0d))) + 180;
        }
        // Reached for speeds above 100 and also for NaN, since every comparison with NaN is false.
        return 240;
    }

    @Override
    public final void onBackPressed() {
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (!AppUtils.getFlag("REMOVE_ADS")) {
                // The ad is shown only with the store-user flag set, REMOVE_ADS unset, an ad held
                // and the whole process at least STARTED, that is, in the foreground. Every other
                // path calls exitActivity.
                if (mInterstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (mInterstitialAd != null) {
                        // Attached before show so the ad's full-screen events reach a callback
                        // bound to this activity; this branch does not finish the activity itself.
                        FullScreenAdCallback callback = new FullScreenAdCallback(7, this);
                        mInterstitialAd.setFullScreenContentCallback(callback);
                    }
                    mInterstitialAd.show(this);
                    // Cleared while the ad is showing; exitActivity restores it to true.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        new DatabaseHelper(this, 1);
        this.testText = (TextView) findViewById(R.id.testText);
        RelativeLayout startButton = (RelativeLayout) findViewById(R.id.startButton);
        // At most two decimals, for example 12.3456 formats as 12.35; passed on to
        // StartTestClickListener.
        DecimalFormat df = new DecimalFormat("#.##");
        this.testText.setText("Begin Test");
        TextView networkText = (TextView) findViewById(R.id.tvNetworkName);
        ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either lookup may return null, so both are checked before use.
        NetworkInfo wifiInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is tried first, so with both transports up the label shows the SSID rather than
        // the carrier.
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, and it
            // is shown as returned.
            networkText.setText(((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID());
        } else if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
            // On mobile data the label shows the carrier name reported by TelephonyManager.
            networkText.setText(((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
        } else {
            networkText.setText("No Network");
        }
        this.resultButton = (Button) findViewById(R.id.btnResult);
        // Clicks on the result button go to ScreenButtonClickListener together with this activity.
        this.resultButton.setOnClickListener(new ScreenButtonClickListener(8, this));
        this.excludedSponsors = new HashSet();
        this.serverListLoader = new ServerListLoader();
        // Started in onCreate before the start button is wired; the onResume that follows creation
        // starts another one.
        this.serverListLoader.start();
        // StartTestClickListener gets this activity, the start button, the network label and the
        // two-decimal formatter.
        startButton.setOnClickListener(new StartTestClickListener(this, startButton, networkText, df));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // The up arrow maps to onBackPressed. Privacy, contact and consent start a screen and
        // return false, share and rate return true, and unknown ids go to the superclass.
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
            // No active network, or one neither connected nor connecting, shows a centred toast
            // instead of the share chooser.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Intent shareIntent = AppUtils.createIntent("android.intent.action.SEND", "text/plain");
                // The store link uses this app's package name, so it matches the installed id.
                shareIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
            }
            return true;
        } else if (id == R.id.contact) {
            // The message/rfc822 type limits the chooser to email apps.
            Intent email = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
            boolean adsAllowed = ApplicationClass.adsAllowed;
            String[] recipients = new String[]{"contact@app.example"};
            email.putExtra("android.intent.extra.EMAIL", recipients);
            email.putExtra("android.intent.extra.SUBJECT", "");
            email.putExtra("android.intent.extra.TEXT", "");
            startActivity(Intent.createChooser(email, null));
            return false;
        } else if (id == R.id.rate) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Same offline test as share; the store page opens only with a connected or connecting
            // network.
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
        // Every resume starts a new ServerListLoader and replaces the field with it.
        this.serverListLoader = new ServerListLoader();
        this.serverListLoader.start();
        // With REMOVE_ADS set or no network, the ad slot
        // is hidden.
        if (!AppUtils.getFlag("REMOVE_ADS") && ApplicationClass.isNetworkAvailable(this)) {
            // With ads allowed and a network present, the store-user flag alone decides between
            // loading ads and hiding the slot.
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                adRequest = new AdRequest(new AdRequest.Builder(9));

                // Looked up again on each resume, then made visible before the banner is attached.
                adLayout = findViewById(R.id.ad_layout);
                this.adLayout.setVisibility(View.VISIBLE);
                BaseAdView adView = new AdView(this);
                // The banner width follows the current screen width in dp; a new banner view
                // replaces the previous one on each resume.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
                adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
                adView.loadAd(adRequest);
                // Clearing first leaves exactly one banner in the slot after each resume.
                adLayout.removeAllViews();
                adLayout.addView(adView);
                try {
                    // The result arrives through InterstitialLoadCallback with this activity; a
                    // thrown exception is printed and the banner stays.
                    InterstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222",
                            new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 6));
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


    public final void exitActivity() {
        // Sets the shared flag back to true, undoing the false that onBackPressed sets while an
        // interstitial is shown, then finishes.
        ApplicationClass.adsAllowed = true;
        finish();
    }

    public final void hideAdLayout() {
        // A fresh lookup on each call, so hiding works even if onResume never assigned adLayout.
        adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }
}
