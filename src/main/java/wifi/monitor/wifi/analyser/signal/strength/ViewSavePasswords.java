/*
 * Reads every row of tbl_savePassword once, in onCreate, copies each row into a SavedPassword and
 * hands the list to a ResultsAdapter on a RecyclerView. Rows are not reloaded in onResume, so rows
 * added elsewhere appear only when the activity is created again. onResume rebuilds the banner and
 * requests an interstitial only when REMOVE_ADS is clear, a network is available and the store
 * flag is set. onBackPressed then either shows that interstitial or calls exitActivity, which
 * restores ApplicationClass.adsAllowed and finishes.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.speedtest.InterstitialLoadCallback;

import app.ui.FullScreenAdCallback;

import java.util.ArrayList;

import app.tools.ResultsAdapter;

import app.model.SavedPassword;
import app.model.DatabaseHelper;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

/**
 * Lists saved passwords and their dates from tbl_savePassword, newest id first. Banner and
 * interstitial ads are gated by the same flags as TraceRouteTestActivity.
 */
public class ViewSavePasswords extends AppCompatActivity {
    public RecyclerView passwordList;
    public ResultsAdapter passwordAdapter;
    public DatabaseHelper dbHelper;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    public ViewSavePasswords() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_save_passwords);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The Up arrow is reported as android.R.id.home, which is routed into onBackPressed below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();

        getSharedPreferences("pref_ads",MODE_PRIVATE).getInt("ads_const",0);
        this.dbHelper = new DatabaseHelper(this, 1);
        passwordList = findViewById(R.id.rvPassword);

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        ArrayList<SavedPassword> savedPasswords = new ArrayList<>();
        SavedPassword savedPassword;

        // Columns are read by position (0 id, 1 password, 2 dateTime), so select * maps correctly only
        // while the table keeps that column order. ORDER BY id DESC puts the highest id first, so
        // ids 1, 2, 3 show as 3, 2, 1.
        Cursor cursor = db.rawQuery("select * from " + "tbl_savePassword" + " ORDER BY " + "id" + " DESC", null);
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // never runs and the adapter gets an empty list rather than failing.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            savedPassword = new SavedPassword();
            // The id column is fetched as text and parsed. A null or non-numeric value makes
            // parseInt throw, which aborts onCreate.
            savedPassword.id = Integer.parseInt(cursor.getString(0));
            savedPassword.password = cursor.getString(1);
            savedPassword.dateTime = cursor.getString(2);

            savedPasswords.add(savedPassword);
            cursor.moveToNext();
        }
        // The cursor is closed before the adapter is built. This is possible because each row has
        // already been copied into its own SavedPassword.
        cursor.close();

        passwordAdapter = new ResultsAdapter(this, savedPasswords, 0);


        getApplicationContext();
        // LinearLayoutManager is vertical by default, so rows stack in the newest-first order the
        // query produced.
        passwordList.setLayoutManager(new LinearLayoutManager(this));
        passwordList.setItemAnimator(new DefaultItemAnimator());
        passwordList.setAdapter(passwordAdapter);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.rate) {
            // A connection that is still being set up counts as connected. A null NetworkInfo,
            // meaning no active network, leads to the toast instead.
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                Intent browse = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                browse.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browse);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        } else if (id == R.id.contact) {
            // The mail chooser opens whatever the connection state, unlike rate and share. The
            // branch then returns false even though the chooser has already started.
            Intent intent = AppUtils.createIntent("android.intent.action.SEND", "message/rfc822");
             boolean adsAllowed=ApplicationClass.adsAllowed;
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", "");
            startActivity(Intent.createChooser(intent, null));
           return false;

        } else if (id == R.id.share) {
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Sharing is offered only when connected. The message text ends with this app's store
            // link, built from getPackageName().
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                Intent sendIntent = AppUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using Open Wifi Connect. Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        } else if (id == R.id.privacy) {
            // With FLAG_ACTIVITY_CLEAR_TOP, if the privacy screen is already in the task, the
            // activities above it are closed and it is brought forward instead of being stacked
            // again.
            Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        }
        else if(id == R.id.change_consent) {

            Intent intent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An interstitial is shown only when the store flag is set, REMOVE_ADS is clear, an ad has
     * been loaded and the lifecycle check passes. Every other path goes straight to exitActivity.
     */
    @Override
    public final void onBackPressed() {
        // Show the interstitial, if one is loaded, before leaving
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            if (!AppUtils.getFlag("REMOVE_ADS")) {
                // This is the inverse of the show condition: a missing ad or an app not yet
                // STARTED exits at once. ProcessLifecycleOwner is STARTED only while some activity
                // of the app is visible.
                if (this.interstitialAd == null || !ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                    exitActivity();
                } else {
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(10, this));
                    }
                    // No finish here, so this screen stays open behind the ad. adsAllowed stays
                    // false until exitActivity runs.
                    this.interstitialAd.show(this);
                    ApplicationClass.adsAllowed = false;
                }
            } else {
                exitActivity();
            }
        } else {
            exitActivity();
        }
    }

    public final void exitActivity() {
        // Sets back the flag that onBackPressed clears when it shows an interstitial.
        ApplicationClass.adsAllowed = true;
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // REMOVE_ADS or a missing network hides the ad area without the store flag being checked.
        if (AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)) {
            hideAdLayout();
        } else if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
            // A new AdRequest and AdView are made on every resume. removeAllViews clears the
            // previous banner first, so repeated resumes leave exactly one in the container.
            this.adRequest = new AdRequest(new AdRequest.Builder(9));
            this.adLayout = findViewById(R.id.ad_layout);
            this.adLayout.setVisibility(View.VISIBLE);
            BaseAdView mAdView = new AdView(this);
            // The banner height adapts to the current screen width in dp, which is read again on
            // each resume.
            mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, getResources().getConfiguration().screenWidthDp));
            mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            mAdView.loadAd(this.adRequest);
            this.adLayout.removeAllViews();
            this.adLayout.addView(mAdView);
            try {
                // Any exception from the interstitial request is printed and ignored.
                // interstitialAd then keeps whatever value it had, and onBackPressed exits
                // directly while it is null.
                InterstitialAd.load(this,  "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 9));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            hideAdLayout();
        }
    }

    public final void hideAdLayout() {
        // Looked up again because adLayout is assigned only on the banner path of onResume.
        this.adLayout = findViewById(R.id.ad_layout);
        this.adLayout.setVisibility(View.GONE);
    }
}
