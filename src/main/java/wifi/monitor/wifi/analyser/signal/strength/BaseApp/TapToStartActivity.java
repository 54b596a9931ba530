/*
 * Start screen with a privacy link, a start button and a native ad area. Clicks on the link and on
 * the button both go to TapToStartClickListener, told apart by 0 and 1. The screen registers a
 * CloseActionReceiver for the "ACTION_CLOSE" broadcast that ExitActivity sends and unregisters it
 * in onDestroy. Back opens ExitActivity instead of leaving, and each onResume either requests a
 * native ad or hides the ad area.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adclient.AdListenerAdapter;
import adclient.LoaderService;
import adclient.VideoConfig;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.AdRequest;

import logging.AdLog;

import appbase.CloseActionReceiver;

import app.ui.AdLoadFailedListener;
import app.ui.TapToStartClickListener;

import ads.NativeLoaderBuilder;
import ads.VideoSettings;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.R;

import app.ads.NativeAdBinder;
import app.util.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class TapToStartActivity extends AppCompatActivity {
   public  LinearLayout startButton;
    public TextView privacyTextView;
    public TapToStartActivity activityInstance;
  public CloseActionReceiver closeReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.start_color));
        setContentView(R.layout.taptostart_activity);
        this.activityInstance = this;
        getSharedPreferences("pref_ads", MODE_PRIVATE).getInt("ads_const", 0);
        this.startButton = (LinearLayout) findViewById(R.id.btn_start);

        this.privacyTextView = (TextView) findViewById(R.id.txt_privacy);
        // The HTML anchor only styles the text. Without a link movement method it does not
        // navigate, so clicks are handled by the listener set on the next line.
        privacyTextView.setText(Html.fromHtml("<a href='https://studio.example/privacy-policy.html'>Privacy Policy</a>"));
       privacyTextView.setOnClickListener(new TapToStartClickListener(this, 0));
        this.startButton.setOnClickListener(new TapToStartClickListener(this, 1));

        IntentFilter intentFilter = new IntentFilter("ACTION_CLOSE");
        this.closeReceiver = new CloseActionReceiver(8,this);
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(this.closeReceiver, intentFilter);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never finishes this screen directly; ExitActivity handles
        // the exit.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // An ad is requested only when REMOVE_ADS is off, a network is available and
        // GOOGLE_PLAY_STORE_USER_ONLY is set. Every other combination falls through to
        // hideAdLayout. This runs on every resume, so each return to the screen issues a new
        // request.
        if (!AppUtils.getFlag("REMOVE_ADS") && ApplicationClass.isNetworkAvailable(this)) {
            if (AppUtils.getFlag("GOOGLE_PLAY_STORE_USER_ONLY")) {
                NativeLoaderBuilder builder = new NativeLoaderBuilder(this, "YOUR_NATIVE_AD_UNIT_ID");
                LoaderService loaderService = builder.loaderService;
                NativeAdBinder binder = new NativeAdBinder(19,this);
                try {
                    // Each remote setup call has its own try/catch, so a failure in one is logged
                    // while the rest of the setup and the load still run.
                    loaderService.addNativeAdListener(new NativeAdLoadedListenerWrapper(1, binder));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                VideoSettings videoSettingsBuilder = new VideoSettings(0);
                // Makes the ad's video start muted. The second VideoSettings is then built from
                // this one.
                videoSettingsBuilder.startMuted = true;
                VideoSettings videoSettings = new VideoSettings(videoSettingsBuilder);
                try {
                    loaderService.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoConfig(videoSettings), false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to specify native ad options", e);
                }
                AdLoadFailedListener adListener = new AdLoadFailedListener();
                try {
                    loaderService.setAdListener(new AdListenerAdapter(adListener));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to set AdListener.", e);
                }
                // The return skips hideAdLayout, leaving the ad area visible while the ad loads.
                builder.build().loadAd(new AdRequest(new AdRequest.Builder(9)));
                return;
            }
        }
        hideAdLayout();
    }

    /**
     * GONE, unlike INVISIBLE, also frees the space the ad area took up in the layout.
     */
    public final void hideAdLayout() {
        ((RelativeLayout) findViewById(R.id.ad_layout)).setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(this.closeReceiver);
    }
}
