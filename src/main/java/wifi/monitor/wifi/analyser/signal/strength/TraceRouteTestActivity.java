/*
 * Runs a screen with a host field, a launch button and a list that is bound to a
 * TraceRouteAdapter, and keeps a PingSession in a public field. onCreate hands the button's clicks
 * to a ScreenButtonClickListener built with this activity. onResume decides, each time the screen
 * returns, whether to attach a banner and request an interstitial. onBackPressed later shows that
 * interstitial only if interstitialAd has been set by then. Otherwise exitActivity resets the
 * shared ApplicationClass.adsAllowed flag and finishes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.speedtest.InterstitialLoadCallback;
import app.speedtest.TraceRouteAdapter;

import app.ui.FullScreenAdCallback;
import app.ui.ScreenButtonClickListener;
import app.util.AppUtils;

import java.util.ArrayList;

import ping.PingSession;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class TraceRouteTestActivity extends AppCompatActivity {
	public Button btn_trace;

	public ProgressBar progressBar;
	public EditText editHost;
	public ListView traceListView;
	public TraceRouteAdapter traceListAdapter;
	public ArrayList traceList;
	public PingSession traceHelper;
	/**
	 * Nothing in this class assigns this field, so onBackPressed treats null as having no ad to
	 * show.
	 */
	public InterstitialAd interstitialAd;
	public RelativeLayout adLayout;
	public AdRequest adRequest;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trace_route_test);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The Up arrow arrives as android.R.id.home, and onOptionsItemSelected sends it through
		// onBackPressed, so it gets the same ad check as the back key.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().showWithHome();


		traceHelper = new PingSession(this);
		traceList = new ArrayList<>();

		btn_trace = (Button) findViewById(R.id.buttonLaunch);
		editHost = (EditText) findViewById(R.id.editTextPing);
		traceListView = (ListView) findViewById(R.id.listViewTraceroute);
		progressBar = (ProgressBar) findViewById(R.id.progressBarPing);

		// Clicks are handled by ScreenButtonClickListener, which is given this activity; this
		// class has no click code of its own.
		btn_trace.setOnClickListener(new ScreenButtonClickListener(9, this));

		traceListAdapter = new TraceRouteAdapter(this,getApplicationContext());
		traceListView.setAdapter(traceListAdapter);


	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		if(id == R.id.rate)
		{
			// A network that is still connecting counts as connected. With no active network,
			// getActiveNetworkInfo returns null and the else branch shows a toast instead of
			// opening the store page.
			final ConnectivityManager connMgr = (ConnectivityManager)
					getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			boolean isConnected = false;
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				isConnected = true;
			}
			if(isConnected)
			{
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()) );
				browse.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity( browse );
			}
			else
			{
				Toast toast= Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			return true;
		}

		if(id == R.id.contact)
		{
			Intent intent = AppUtils.createIntent(Intent.ACTION_SEND, "message/rfc822");
			boolean adsAllowed=ApplicationClass.adsAllowed;
			intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"contact@mail.example"});
			intent.putExtra(Intent.EXTRA_SUBJECT, "");
			intent.putExtra(Intent.EXTRA_TEXT   , "");
			startActivity(Intent.createChooser(intent, null));
			
			return false; 
		}
		
		if(id == R.id.share)
		{
			final ConnectivityManager connMgr = (ConnectivityManager)
					getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			boolean isConnected = false;
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				isConnected = true;
			}
			if(isConnected)
			{
				Intent sendIntent = AppUtils.createIntent(Intent.ACTION_SEND, "text/plain");
				String msg="Hi! I'm using Open Wifi Connect. Check it out:"+"http://play.google.com/store/apps/details?id=" + getPackageName();
				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(Intent.createChooser(sendIntent,"Share with Friends"));
			}
			else
			{
				Toast toast= Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			}
			return true;
		}

		if(id == R.id.privacy)
		{

			Intent intent=new Intent(getApplicationContext(),PrivacyPolicyActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return false;
		}
		if(id == R.id.change_consent)
		{

			Intent intent=new Intent(getApplicationContext(),ChangeConsent_Activity.class);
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
		if(AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
			if (!AppUtils.getFlag("REMOVE_ADS")) {
				// ProcessLifecycleOwner reaches STARTED only while some activity of the app is
				// visible, so the ad is never shown while the app is in the background.
				if (interstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.isAtLeast(Lifecycle.State.STARTED)) {
					if (interstitialAd != null) {
						interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(9, this));
					}
					// This branch does not call finish, so the screen stays open behind the ad.
					// adsAllowed stays false until exitActivity sets it back to true.
					interstitialAd.show(this);
					ApplicationClass.adsAllowed=false;

				} else {
					exitActivity();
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

		// Either REMOVE_ADS or a missing network hides the banner area before the store flag is
		// even read.
		if(AppUtils.getFlag("REMOVE_ADS") || !ApplicationClass.isNetworkAvailable(this)){
			hideAdLayout();
		}else{
			if(AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")){
				// A new banner is built on every resume. removeAllViews below drops the banner
				// from the previous resume, so the layout never holds more than one.
				adRequest = new AdRequest(new AdRequest.Builder(9));
				adLayout=(RelativeLayout)findViewById(R.id.ad_layout);
				adLayout.setVisibility(View.VISIBLE);
				BaseAdView mAdView=new AdView(this);
				// The adaptive banner takes the current screen width in dp, so rotating the screen
				// and resuming gives a banner sized for the new width.
				mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,getResources().getConfiguration().screenWidthDp));
				mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
				mAdView.loadAd(adRequest);
				adLayout.removeAllViews();
				adLayout.addView(mAdView);
				try {
					// A new interstitial is requested on every resume. Any exception from the
					// request is printed, and the screen carries on without an ad.
					InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.Builder(9)), new InterstitialLoadCallback(this, 8));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				hideAdLayout();
			}
		}

	}

	/**
	 * Puts back the shared adsAllowed flag that onBackPressed clears when it shows an ad, then
	 * closes this screen.
	 */
	public final void exitActivity() {
		ApplicationClass.adsAllowed=true;
		finish();
	}



	/**
	 * The container is looked up again here because adLayout is assigned only on the banner path
	 * of onResume and may still be null.
	 */
	public final void hideAdLayout(){
		adLayout=(RelativeLayout)findViewById(R.id.ad_layout);
		adLayout.setVisibility(View.GONE);
	}

}
