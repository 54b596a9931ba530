/*
 * Shows Wi-Fi signal strength on a circular progress bar that SignalMeterRefresher updates, and
 * handles banner and interstitial ads plus menu actions. onResume loads ads only when REMOVE_ADS
 * is off, a network is available and the store-install flag is set; otherwise it hides the ad
 * area. Back and the toolbar up arrow both go through onBackPressed. That method either shows the
 * interstitial and clears ApplicationClass.adsAllowed, or calls exitActivity, which sets the flag
 * again and finishes.
 */
package wifi.monitor.wifi.analyser.signal.strength;
import app.ui.FullScreenAdCallback;
import app.ui.SignalMeterRefresher;

import app.speedtest.InterstitialLoadCallback;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class WifiSignalMeterActivity extends AppCompatActivity {
/**
 * Public and set in onCreate. SignalMeterRefresher receives this activity, so it can reach them.
 */
public TextView signalStrengthText;
public TextView signalStrengthDbmText;
public TextView signalStrengthDbmMeaningText;
public TextView signalStrengthLabel;

/**
 * Rebuilt on every onResume that loads a banner.
 */
public AdRequest adRequest;
/**
 * Found again in onResume and in hideAdLayout, so it holds the ad container after either has run.
 */
public RelativeLayout adLayout;

/**
 * Nothing in this class assigns it. The back handler treats null as no ad ready and simply exits.
 */
public InterstitialAd interstitialAd;

@Override
public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wifi_signal_meter);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().showTitle();
    getSupportActionBar().showWithHome();

    SharedPreferences sharedPreferences = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
    int adsCount = sharedPreferences.getInt("ads_const", 0);

    RelativeLayout adView = findViewById(R.id.adView);

    signalStrengthText = (TextView) findViewById(R.id.signalStrengthText);
    signalStrengthDbmText = (TextView) findViewById(R.id.signalStrengthDBmText);
    signalStrengthDbmMeaningText = (TextView) findViewById(R.id.signalStrengthDBmMeaningText);
    signalStrengthLabel = (TextView) findViewById(R.id.txt_signalstrenght);

    Drawable customProgressDrawable = getResources().getDrawable(R.drawable.progress_circle);
    ProgressBar circularProgressbar = findViewById(R.id.circularProgressbar);

    circularProgressbar.setProgress(0);
    circularProgressbar.setSecondaryProgress(60);
    circularProgressbar.setMax(100);

    circularProgressbar.setProgressDrawable(customProgressDrawable);

    // After this call the range is 0 to 10000, so the secondary progress of 60 set earlier is 0.6%
    // of the bar.
    circularProgressbar.setMax(10000);

    // Started after the bar is fully configured, so updates use the final range and drawable.
    new SignalMeterRefresher(this, circularProgressbar).start();

}

@Override
public void onBackPressed() {

    // All three gates must pass to show an ad: the store-install flag, REMOVE_ADS off, and a
    // loaded ad while the app is in the foreground. Failing any one exits directly.
    if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
        if (!AppUtils.getFlag("REMOVE_ADS")) {
            // The process STARTED check keeps show() from running while the whole app is in the
            // background.
            if (interstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                if (interstitialAd != null) {
                    // The callback is attached before show() displays the ad, so it is in place for the
                    // whole display.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(13, this));
                }

                interstitialAd.show(WifiSignalMeterActivity.this);

                // The activity is not finished here. It stays open behind the ad with adsAllowed
                // false.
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

/**
 * Restores adsAllowed before finishing, so a later screen starts with ads permitted.
 */
public void exitActivity() {
    ApplicationClass.adsAllowed = true;
    finish();
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // Returning true makes the inflated menu visible.
    return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
        // Sends the toolbar up arrow through the same interstitial-or-exit logic as the system
        // back button.
        case android.R.id.home:
            onBackPressed();
            return true;
        case R.id.change_consent:
            Intent changeConsentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            changeConsentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(changeConsentIntent);
            return false;
        case R.id.privacy:
            Intent privacyIntent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(privacyIntent);
            return false;
        case R.id.contact:
            // Builds an email intent with a fixed recipient and empty subject and body. The
            // chooser is given a null title.
            Intent contactEmail = AppUtils.createIntent(Intent.ACTION_SEND, "message/rfc822");

            if (ApplicationClass.adsAllowed) {

            }

            contactEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            contactEmail.putExtra(Intent.EXTRA_SUBJECT, "");
            contactEmail.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(contactEmail, null));
            return false;
        case R.id.rate:

            // Uses NetworkInfo.isConnectedOrConnecting directly instead of
            // ApplicationClass.isNetworkAvailable, so a network that is still connecting also
            // counts.
            boolean isConnected = false;
            ConnectivityManager connec = (ConnectivityManager) this.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                isConnected = true;
            }
            if (isConnected) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                // NEW_TASK opens the store page in its own task, separate from this activity's
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        case R.id.share:
            // Uses the same connectivity test as the rate action. When offline it shows a centered
            // toast instead of the share chooser.
            boolean isConnected2 = false;
            ConnectivityManager connec2 = (ConnectivityManager) this.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo activeNetwork2 = connec2.getActiveNetworkInfo();
            if (activeNetwork2 != null && activeNetwork2.isConnectedOrConnecting()) {
                isConnected2 = true;
            }
            if (isConnected2) {
                Intent share = AppUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using Open Wifi Connect. Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName());

                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(share, "Share with Friends"));
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
    }

    return super.onOptionsItemSelected(item);
}

@Override
public void onResume() {
    super.onResume();
    // Runs on every resume, so the banner and interstitial are requested again each time the
    // screen returns.
    if (!AppUtils.getFlag("REMOVE_ADS")) {
        if (ApplicationClass.isNetworkAvailable(this)) {
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {

                AdRequest.Builder builder = new AdRequest.Builder(9);
                adRequest = new AdRequest(builder);

                // Shown before loading, so the layout takes up space even before an ad arrives.
                adLayout = findViewById(R.id.ad_layout);
                adLayout.setVisibility(View.VISIBLE);

                BaseAdView adView = new AdView(this);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Converts screen width to dp for the adaptive size. For example, 1080 px at
                // density 2.75 gives 392.7, truncated to 392.
                int adWidth = (int) (adWidthPixels / density);
                // The SDK picks the banner height for this width in the current orientation.
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
                adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                adView.loadAd(adRequest);
                // Clears any banner from an earlier resume, so only the newly created one stays in
                // the layout.
                adLayout.removeAllViews();
                adLayout.addView(adView);

                // Any exception from the interstitial load is logged and caught here, so it cannot
                // undo the banner added above.
                try {

                    AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder(9);

                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", // Your ad unit.
                            new AdRequest(interstitialAdBuilder), // Your AdRequest.
                            new InterstitialLoadCallback(this, 12)); // Your logic after retrieval.
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
 * Looks the layout up itself because adLayout is still unset if no banner was ever loaded.
 */
public void hideAdLayout() {
    adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
    adLayout.setVisibility(View.GONE);
}
}
