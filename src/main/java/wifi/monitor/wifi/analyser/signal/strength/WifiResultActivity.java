/*
 * Lists saved speed-test results, with the same ad handling and overflow menu as the Wi-Fi info
 * screen. onCreate opens a DatabaseHelper, reads every row of tbl_SpeedTest into SpeedTestResult
 * objects in one pass and hands the list to a ResultsAdapter on a vertical RecyclerView. The
 * helper stays open as a field until onDestroy closes it. onResume rebuilds the banner and
 * requests an interstitial on each resume when the flags and network allow. onBackPressed either
 * shows that interstitial or finishes through exitActivity.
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
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;

import app.model.SpeedTestResult;
import app.model.DatabaseHelper;

import app.tools.ResultsAdapter;

import app.ui.FullScreenAdCallback;
import app.speedtest.InterstitialLoadCallback;
import app.util.AppUtils;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

/**
 * Holds the database helper and the adapter built in onCreate, plus the ad state that onResume and
 * onBackPressed share.
 */
public class WifiResultActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy, so it stays valid for the whole life of the
     * activity.
     */
    public DatabaseHelper dbHelper;
    public ResultsAdapter adapter;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public RelativeLayout adLayout;
    public RecyclerView speedTestRecycler;

    public WifiResultActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_result);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showWithHome();
        getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("ads_const", 0);

        // Kept in a field instead of a local so that onDestroy can close the same helper.
        dbHelper=new DatabaseHelper(this,1);
        speedTestRecycler=findViewById(R.id.rvSpeedTest);
        SQLiteDatabase sqLiteDatabase=dbHelper.getWritableDatabase();
        ArrayList<SpeedTestResult> list=new ArrayList<>();
        // There is no ORDER BY, so the list order is whatever SQLite returns for the table.
        Cursor cursor=sqLiteDatabase.rawQuery("select * from tbl_SpeedTest",null);
        // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop does
        // not run and the adapter gets an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            SpeedTestResult result=new SpeedTestResult();
            // Columns are read by position, not by name: 0 id, 1 date and time, 2 download, 3
            // network type, 4 ping, 5 upload, 6 network name and 7 host name. The id is stored as
            // text and parsed, so a non-numeric value throws here.
            result.id=Integer.parseInt(cursor.getString(0));
            result.dateTime=cursor.getString(1);
            result.download=cursor.getString(2);
            result.networkType=cursor.getString(3);
            result.ping=cursor.getString(4);
            result.upload=cursor.getString(5);
            result.networkName=cursor.getString(6);
            result.hostName=cursor.getString(7);
            list.add(result);
            cursor.moveToNext();
        }
        // The cursor is closed once every row has been copied, because the adapter only needs the
        // list.
        cursor.close();
        adapter=new ResultsAdapter(this, list,1);
        // The LinearLayoutManager defaults to a vertical list, one result per row.
        speedTestRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        speedTestRecycler.setItemAnimator(new DefaultItemAnimator());
        speedTestRecycler.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the helper opened in onCreate, which releases the database it returned.
        dbHelper.close();
    }

    /**
     * Unlike WifiInfoActivity this has no early return, but the branches end the same way: only
     * the ad path skips exitActivity.
     */
    @Override
    public final void onBackPressed() {
        // Same exit rules as WifiInfoActivity, with FullScreenAdCallback 12 on the ad path.
        if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")){
            if (!AppUtils.getFlag("REMOVE_ADS")){
                if (interstitialAd==null || !ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)){
                    exitActivity();
                }else {
                    if (interstitialAd!=null){
                        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(12,this));
                    }
                    interstitialAd.show(this);
                    ApplicationClass.adsAllowed=false;
                }
            }else {
                exitActivity();
            }
        }else {
            exitActivity();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!AppUtils.getFlag("REMOVE_ADS")){
            // The ad layout is shown only when REMOVE_ADS is clear, a network is available and
            // GOOGLE_PLAY_STORE_USER_ONLY is set. Every other case hides it.
            if (!ApplicationClass.isNetworkAvailable(this)){
                hideAdLayout();
            }else {
                if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")){
                    AdRequest.Builder builder = new AdRequest.Builder(9);
                    adRequest=new AdRequest(builder);

                    adLayout = findViewById(R.id.ad_layout);
                    adLayout.setVisibility(View.VISIBLE);

                    BaseAdView adView = new AdView(this);

                    // The width is worked out from display metrics rather than screenWidthDp. For
                    // example, 1080 pixels at density 2.75 gives 392.7, which truncates to 392 dp.
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float density = outMetrics.density;
                    float adWidthPixels = outMetrics.widthPixels;
                    int adWidth = (int) (adWidthPixels / density);
                    adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth));
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                    // Start loading the ad in the background.
                    adView.loadAd(adRequest);
                    // Clearing first keeps a single banner in the container across repeated
                    // resumes.
                    adLayout.removeAllViews();
                    adLayout.addView(adView);

                    try {
                        // The load runs asynchronously and reports to InterstitialLoadCallback.
                        // This class never assigns interstitialAd itself, so it stays null until
                        // set elsewhere.
                        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                                new AdRequest(new AdRequest.Builder(9)),
                                new InterstitialLoadCallback(this,11));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else {
                    hideAdLayout();
                }
            }
        }else {
            hideAdLayout();
        }
    }

    /**
     * Sets adsAllowed back to true on every exit that does not show an interstitial.
     */
    public final void exitActivity(){
        ApplicationClass.adsAllowed=true;
        finish();
    }

    /**
     * Looks the layout up again because adLayout is only assigned on the path that shows the
     * banner.
     */
    public final void hideAdLayout(){
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true;
    }

    /**
     * Home, rate and share return true. Change consent, privacy and contact return false after
     * starting their activity. Any other id goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow enabled in onCreate goes through onBackPressed, so it follows the
        // same ad rules as Back.
        if (id==android.R.id.home){
            onBackPressed();
            return true;
        }
        if (id==R.id.rate){
            ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
            // Rate needs an active network that is connected or connecting; otherwise a short
            // toast is shown in the centre of the screen.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
                // Opens this app's Play Store page by package name, in a new task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
                Toast toast=Toast.makeText(getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
            return true;
        }
        else if (id==R.id.change_consent){
            Intent intent=new Intent(getApplicationContext(),ChangeConsent_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        }
        else if (id==R.id.privacy){
            Intent intent=new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return false;
        }
        else if (id==R.id.contact){
            // The chooser targets mail apps, with one fixed recipient and an empty subject and
            // body.
            Intent intent = AppUtils.createIntent(Intent.ACTION_SEND, "message/rfc822");
            boolean adsAllowed=ApplicationClass.adsAllowed;
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, null));
            return false;
        }
        else if(id==R.id.share){
            ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
            // Share uses the same network check as rate and sends a text ending in this app's Play
            // Store link.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
                Intent intent= AppUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                String shareText = "Hi! I'm using Open Wifi Connect. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent.createChooser(intent, "Share with Friends"));
            }else {
                Toast toast=Toast.makeText(getApplicationContext(),"No Internet Connection..",Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
