/*
 * Screen that finds its views and gives every button the shared PasswordGeneratorClickListener
 * with a number: 0 for saved passwords, 1 to 4 for the length buttons in order, and 5 for
 * generate. The character arrays, check boxes, passwordLength and charSets are public so the
 * listener can read and change them. Ads appear only when REMOVE_ADS is off,
 * GOOGLE_PLAY_STORE_USER_ONLY is on and a network is present. In that case onResume puts up a
 * banner and requests an interstitial every time, and the back path shows that interstitial before
 * leaving. exitActivity sets ApplicationClass.adsAllowed back to true and finishes.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.speedtest.InterstitialLoadCallback;
import app.speedtest.PasswordGeneratorClickListener;
import app.ui.FullScreenAdCallback;
import app.util.AppUtils;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Password generator: pick a length and the kinds of characters, then generate a list of
 * passwords; each can be copied or saved, and the saved ones are listed on ViewSavePasswords.
 * Menu, back and ads work as on NetworkToolActivity.
 */
public class PasswordGeneratorActivity extends AppCompatActivity {
    /**
     * Character pools kept public and static so the click listener can reach them; the special set
     * holds 24 symbols.
     */
    public static final char[] upperCaseChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    public static final char[] lowerCaseChars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    public static final char[] numberChars = "0123456789".toCharArray();
    public static final char[] specialChars = "!@#$%^&*()-_=+[]{};:,.?/".toCharArray();

    public View length6Button;
    public View length8Button;
    public View length10Button;
    public View length16Button;
    public TextView length6Text;
    public TextView length8Text;
    public TextView length10Text;
    public TextView length16Text;
    public CheckBox lowerCaseCheckBox;
    public CheckBox upperCaseCheckBox;
    public CheckBox numberCheckBox;
    public CheckBox specialCheckBox;
    public ListView passwordList;
    /** 8 is the length the layout shows selected at the start. */
    public int passwordLength = 8;
    /**
     * A raw ArrayList, so element types are not checked at compile time. It starts empty.
     */
    public ArrayList charSets = new ArrayList<>();
    public AdRequest adRequest;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_generator);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Shows the up arrow, which onOptionsItemSelected sends to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();

        length6Button = findViewById(R.id.length6Button);
        length8Button = findViewById(R.id.length8Button);
        length10Button = findViewById(R.id.length10Button);
        length16Button = findViewById(R.id.length16Button);
        length6Text = findViewById(R.id.length6Text);
        length8Text = findViewById(R.id.length8Text);
        length10Text = findViewById(R.id.length10Text);
        length16Text = findViewById(R.id.length16Text);
        lowerCaseCheckBox = findViewById(R.id.lowerCaseCheckBox);
        upperCaseCheckBox = findViewById(R.id.upperCaseCheckBox);
        numberCheckBox = findViewById(R.id.numberCheckBox);
        specialCheckBox = findViewById(R.id.specialCheckBox);
        passwordList = findViewById(R.id.passwordList);

        // The number is the only thing that tells the shared listener which button was pressed.
        findViewById(R.id.btnSavedPasswords).setOnClickListener(new PasswordGeneratorClickListener(this, 0));
        length6Button.setOnClickListener(new PasswordGeneratorClickListener(this, 1));
        length8Button.setOnClickListener(new PasswordGeneratorClickListener(this, 2));
        length10Button.setOnClickListener(new PasswordGeneratorClickListener(this, 3));
        length16Button.setOnClickListener(new PasswordGeneratorClickListener(this, 4));
        findViewById(R.id.btnGenerate).setOnClickListener(new PasswordGeneratorClickListener(this, 5));
    }

    @Override
    public final void onBackPressed() {
        // interstitialAd stays null until something assigns it, and while it is null back exits at
        // once. The process-lifecycle check keeps show from being called while the app is in the
        // background.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY") && !AppUtils.getFlag("REMOVE_ADS")
                && interstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
            // FullScreenAdCallback mode 3 receives the ad's events. exitActivity is not called on
            // this branch, so leaving the screen is up to that callback.
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(3, this));
            interstitialAd.show(this);
            // Cleared while the interstitial is up; exitActivity sets it back to true.
            ApplicationClass.adsAllowed = false;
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
        int id = item.getItemId();
        // The toolbar up arrow behaves exactly like the back key, interstitial included.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.change_consent) {
            Intent intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            // CLEAR_TOP reuses an existing consent screen in the task and closes the screens above
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else if (id == R.id.contact) {
            // Mail chooser with a fixed recipient and an empty subject and body.
            Intent intent = AppUtils.createIntent(Intent.ACTION_SEND, "message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, null));
            return false;
        } else if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        } else if (id == R.id.rate || id == R.id.share) {
            // getActiveNetworkInfo returns null when no network is active. In that case, and when
            // the network is not connected, rate and share only show the toast.
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (id == R.id.rate) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK lets the store page open in a task of its own.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rateIntent);
            } else {
                // Plain-text share of the store link, offered through a chooser.
                Intent intent = AppUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using Open Wifi Connect. Check it out:"
                        + "http://play.google.com/store/apps/details?id=" + getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(intent, "Share with Friends"));
            }
            return true;
        }
        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same ad conditions as the back path, plus a network check; the lifecycle check is not
        // needed here because the screen is resuming.
        if (!AppUtils.getFlag("REMOVE_ADS") && ApplicationClass.isNetworkAvailable(this)
                && AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            adRequest = new AdRequest(new AdRequest.Builder(9));
            adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            // Made visible, then emptied before adding, so repeated resumes leave exactly one
            // banner.
            adLayout.setVisibility(View.VISIBLE);
            BaseAdView adView = new AdView(this);
            // Adaptive banner sized to the current screen width in dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.loadAd(adRequest);
            adLayout.removeAllViews();
            adLayout.addView(adView);
            try {
                // Requested again on every resume; InterstitialLoadCallback mode 2 receives the
                // result, and a failure to start is only logged.
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without ads, GONE hides the banner area so it takes no space.
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
        }
    }

    public final void exitActivity() {
        // Restores the flag that the back path clears before showing an interstitial.
        ApplicationClass.adsAllowed = true;
        finish();
    }
}
