/*
 * Shows a searchable list of RouterPassword entries read from string-array resources, plus the
 * same ad, menu and back handling as the other tool screens. onCreate builds the list once from
 * the routersData typed array, gives it to a RouterPasswordAdapter, and attaches
 * RouterPasswordTextWatcher instances with indices 0 and 1 to two text fields. onResume shows a
 * fresh adaptive banner and requests an interstitial only when REMOVE_ADS is unset, the network is
 * up and GOOGLE_PLAY_STORE_USER_ONLY is set; otherwise it hides the slot. Back shows a held
 * interstitial while the process is at least STARTED, and otherwise finishes through exitActivity,
 * which sets the shared ApplicationClass.adsAllowed flag.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RouterPassword;
import app.speedtest.RouterPasswordTextWatcher;
import app.tools.RouterPasswordAdapter;
import app.ui.FullScreenAdCallback;
import app.speedtest.InterstitialLoadCallback;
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

public class RouterPasswordActivity
        extends AppCompatActivity {

        public RecyclerView recyclerView;
        /**
         * A raw ArrayList that onCreate fills with RouterPassword objects; it is the list handed
         * to the adapter.
         */
        public ArrayList routers;
        public RouterPasswordAdapter routerAdapter;
        public AdRequest adRequest;
        public RelativeLayout adLayout;
        /**
         * This class reads the field only in onBackPressed and never assigns it itself.
         */
        public InterstitialAd interstitialAd;
        /**
         * Both strings start as empty rather than null.
         */
        public String searchQuery = "";
        public String searchFilter = "";
    public EditText searchView;
    public EditText filterView;


        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.activity_router_password);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            // Non-null because the toolbar was installed on the previous line; the up arrow
            // arrives as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().showWithHome();

            this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip re-measuring itself on updates.
            recyclerView.setHasFixedSize(true);

            // New LinearLayoutManager with initial vertical orientation
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager); // Set LayoutManager to RecyclerView

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            new ArrayList<>();
            routers = new ArrayList<>();
            // routersData holds references to further string arrays, one per router, and each
            // inner array is read by position.
            TypedArray routersData = getResources().obtainTypedArray(R.array.routersData);
            for (int i = 0, len = routersData.length(); i < len; i++) {
                // getResourceId returns the default 0 when an item is not a resource reference,
                // and the id > 0 test skips those items.
                int id = routersData.getResourceId(i, 0);
                if (id > 0) {
                    // Every referenced array needs at least four items, because positions 0 to 3
                    // are read and a shorter array throws ArrayIndexOutOfBoundsException.
                    // Positions 0 and 1 go to the model untrimmed.
                    String[] routerInfo = getResources().getStringArray(id);
                    // TextUtils.isEmpty covers both null and "", so items 2 and 3 become "" in
                    // those cases and are trimmed otherwise; for example " abc " becomes "abc".
                    String password = !TextUtils.isEmpty(routerInfo[2]) ? routerInfo[2].trim() : "";
                    String milestone = !TextUtils.isEmpty(routerInfo[3]) ? routerInfo[3].trim() : "";
                    routers.add(new RouterPassword(routerInfo[0], routerInfo[1], password, milestone));
                }
            }
            // Releases the TypedArray once the loop is done; it must not be read after this call.
            routersData.recycle();
            // The adapter is built only after the list is complete, then attached.
            routerAdapter = new RouterPasswordAdapter(routers);
            recyclerView.setAdapter(routerAdapter);
        searchView = (EditText) findViewById(R.id.simpleSearchView);
        filterView = (EditText) findViewById(R.id.simpleSearchView1);
        // simpleSearchView gets the watcher with index 0 and simpleSearchView1 the one with index
        // 1; each watcher also receives this activity.
        searchView.addTextChangedListener(new RouterPasswordTextWatcher(this,0));
        filterView.addTextChangedListener(new RouterPasswordTextWatcher(this,1));

        // coding for search view ends here
        }


            @Override
            public final void onBackPressed() {
                // Order of checks: the GOOGLE_PLAY_STORE_USER_ONLY flag, then REMOVE_ADS, then the
                // held ad and the process state. Any failure leads to exitActivity; for example,
                // with REMOVE_ADS set, the middle else closes the screen with no ad.
                if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                    if (!AppUtils.getFlag("REMOVE_ADS")) {
                        // Show the loaded interstitial only when the lifecycle check passes; otherwise leave directly
                        if (interstitialAd != null
                                && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
                            // While interstitialAd is null, back always exits directly. The
                            // callback gets tag 5 and is attached before show(this) is called.
                            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(5,this));
                            interstitialAd.show(this);
                            // Cleared right after show(); finish is not called on this branch, so
                            // the screen stays open behind the ad.
                            ApplicationClass.adsAllowed = false;
                        } else{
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

                    // Home routes through onBackPressed, so the arrow obeys the same ad rule as
                    // the back key. Change consent, contact and privacy return false, rate and
                    // share return true, and other ids fall to the superclass.
                    if (id == android.R.id.home) {
                        onBackPressed();
                        return true;
                    } else if (id == R.id.change_consent) {
                        Intent changeConsentIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                        // CLEAR_TOP clears any activities above an existing instance of the target
                        // rather than stacking another copy.
                        changeConsentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(changeConsentIntent);
                        return false;
                    } else if (id == R.id.contact) {
                        // Uses ACTION_SEND with the mail MIME type message/rfc822; the subject and
                        // body extras are empty strings and the chooser keeps its default title.
                        Intent emailIntent = AppUtils.createIntent(Intent.ACTION_SEND, "message/rfc822");
                        boolean adsAllowed = ApplicationClass.adsAllowed;

                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(emailIntent, null));
                        return false;
                    } else if (id == R.id.privacy) {
                        Intent privacyIntent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                        privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(privacyIntent);
                        return false;
                    } else if (id == R.id.rate) {
                        // getActiveNetworkInfo returns null when no network is active, so the null
                        // test must come before isConnectedOrConnecting. Without a network a
                        // centred toast appears, and true is returned in both cases.
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                        if (isConnected) {
                            // The store URL is built from getPackageName; NEW_TASK lets the viewer
                            // open in its own task.
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                            rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(rateIntent);
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        return true;
                    } else if (id == R.id.share) {
                        // The same connectivity test as rate guards the share chooser; a missing
                        // or disconnected network shows the same toast.
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                        if (isConnected) {
                            Intent shareIntent = AppUtils.createIntent(Intent.ACTION_SEND, "text/plain");
                            // The share text carries the same store URL that rate opens.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using Open Wifi Connect. Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        return true;
                    } else {
                        return super.onOptionsItemSelected(item);
                    }
                }


                @Override
                public final void onResume() {
                    super.onResume();
                    // Load an ad into the AdMob banner view.
                    if (!AppUtils.getFlag("REMOVE_ADS")){
                        if(ApplicationClass.isNetworkAvailable(this)){
                            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                                // Runs on every resume, so each time a new banner and interstitial
                                // request are made. The three else branches all call hideAdLayout:
                                // REMOVE_ADS set, no network, or GOOGLE_PLAY_STORE_USER_ONLY
                                // unset.
                                AdRequest.Builder builder = new AdRequest.Builder(9);

                                adRequest = new AdRequest(builder);
                                adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
                                adLayout.setVisibility(View.VISIBLE);
                                BaseAdView adView = new AdView(this);
                                // The width here comes from display metrics rather than
                                // screenWidthDp: pixels divided by density, truncated by the int
                                // cast. For example, 1080 px at density 2.625 gives 411.43, passed
                                // as 411 dp.
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics metrics = new DisplayMetrics();
                                display.getMetrics(metrics);
                                float density = metrics.density;
                                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / density)));
                                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                                adView.loadAd(adRequest);
                                // Clearing before addView keeps only one banner in the slot across
                                // repeated resumes.
                                adLayout.removeAllViews();
                                adLayout.addView(adView);

                                //AdMob interstitial ad logic goes here
                                try {
                                    AdRequest.Builder interstitialAdBuilder = new AdRequest.Builder(9);

                                    AdRequest interstitialAdRequest = new AdRequest(interstitialAdBuilder);
                                    // The load is asynchronous, and its outcome goes to
                                    // InterstitialLoadCallback with tag 4. An exception from the
                                    // call is printed and swallowed, leaving the banner already
                                    // added in place.
                                    InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111",
                                            interstitialAdRequest,new InterstitialLoadCallback(this,4));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            } else {
                                hideAdLayout();
                            }
                        }else{
                            hideAdLayout();
                        }
                    }else{
                        hideAdLayout();
                    }
                    // End of Google AdMob ad logic
                }


            /**
             * Single exit for every back path that skips the ad: it resets the static adsAllowed
             * flag to true, then finishes.
             */
            public final void exitActivity() {
                ApplicationClass.adsAllowed = true;
                finish();
            }

            public final void hideAdLayout() {
                // Looks the slot up again, because onResume assigns adLayout only on the ad path
                // and the hide branches can run first.
                adLayout = findViewById(R.id.ad_layout);
                adLayout.setVisibility(View.GONE);
            }
        }
