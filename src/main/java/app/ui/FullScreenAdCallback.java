/*
 * Ties a full-screen ad's lifecycle to the object that created the callback. When the ad is shown,
 * onAdShowedFullScreenContent() clears that screen's stored interstitial reference. When it is
 * dismissed, onAdDismissedFullScreenContent() either loads a new app-open ad on the AppOpenManager
 * or calls the screen's leave method. Both methods switch on the same kind numbers, so a screen
 * must pass the kind that matches its own class.
 */
package app.ui;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.AppOpenManager;
import wifi.monitor.wifi.analyser.signal.strength.ConfirmationActivity;
import wifi.monitor.wifi.analyser.signal.strength.NetworkToolActivity;
import wifi.monitor.wifi.analyser.signal.strength.PasswordGeneratorActivity;
import wifi.monitor.wifi.analyser.signal.strength.PingTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.RouterPasswordActivity;
import wifi.monitor.wifi.analyser.signal.strength.SetupRouterActivity;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.SubNetCalculator;
import wifi.monitor.wifi.analyser.signal.strength.TraceRouteTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.ViewSavePasswords;
import wifi.monitor.wifi.analyser.signal.strength.WifiInfoActivity;
import wifi.monitor.wifi.analyser.signal.strength.WifiResultActivity;
import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;
import wifi.monitor.wifi.analyser.signal.strength.whousewifi.WhoUseWiFiMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifiList.WifiListActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifiinfo.RouterInfoActivity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback whose target is chosen by kind: 0 acts on an AppOpenManager, 1 to 16 each on one screen
 * class, and any other value on a RouterInfoActivity. target must be an instance of the class that
 * kind selects, or the casts throw ClassCastException.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    // Selects which object (ad manager or screen) this callback acts on.
    public final int kind;
    /**
     * Held for as long as the callback is, and cast on every event to the class that kind names.
     */
    public final Object target;

    /**
     * No check is made here that kind and target agree, so a mismatch only surfaces when a
     * callback runs.
     */
    public FullScreenAdCallback(int kind, Object target) {
        super(6);
        // Both fields are final, so one callback instance always acts on the same object with the
        // same action.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the action that kind selects. Kind 1 calls exitApp(), 2 to 13 call exitActivity(), 14
     * and 15 call exit(), and 16 and the default call finishApp(). The numbering must match
     * onAdShowedFullScreenContent() and each screen that creates this callback.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            // Only kind 0 closes no screen; it uses the manager to fetch the next app-open ad.
            case 0: {
                // The held app-open ad is cleared before loadAd() is called, so loadAd() runs with
                // no ad stored on the manager.
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                String adUnitId = AppOpenManager.adUnitId;
                // The manager clears and reloads its own ad here; no screen is involved for kind
                // 0.
                manager.loadAd();
                return;
            }
            // Kind 1 is the only one whose dismissal calls exitApp(); its ConfirmationActivity
            // also has an interstitialAd field that is cleared on show.
            case 1:
                ConfirmationActivity confirmationActivity = (ConfirmationActivity) target;
                confirmationActivity.exitApp();
                return;
            // Kinds 2 through 13 all end in exitActivity(); a new screen in this range needs a
            // matching case here and in onAdShowedFullScreenContent().
            case 2:
                NetworkToolActivity networkToolActivity = (NetworkToolActivity) target;
                networkToolActivity.exitActivity();
                return;
            case 3:
                PasswordGeneratorActivity passwordGeneratorActivity = (PasswordGeneratorActivity) target;
                passwordGeneratorActivity.exitActivity();
                return;
            case 4:
                PingTestActivity pingTestActivity = (PingTestActivity) target;
                pingTestActivity.exitActivity();
                return;
            case 5:
                RouterPasswordActivity routerPasswordActivity = (RouterPasswordActivity) target;
                routerPasswordActivity.exitActivity();
                return;
            case 6:
                SetupRouterActivity setupRouterActivity = (SetupRouterActivity) target;
                setupRouterActivity.exitActivity();
                return;
            case 7:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) target;
                speedTestActivity.exitActivity();
                return;
            case 8:
                SubNetCalculator subNetCalculator = (SubNetCalculator) target;
                subNetCalculator.exitActivity();
                return;
            case 9:
                TraceRouteTestActivity traceRouteTestActivity = (TraceRouteTestActivity) target;
                traceRouteTestActivity.exitActivity();
                return;
            case 10:
                ViewSavePasswords viewSavePasswords = (ViewSavePasswords) target;
                viewSavePasswords.exitActivity();
                return;
            case 11:
                WifiInfoActivity wifiInfoActivity = (WifiInfoActivity) target;
                wifiInfoActivity.exitActivity();
                return;
            case 12:
                WifiResultActivity wifiResultActivity = (WifiResultActivity) target;
                wifiResultActivity.exitActivity();
                return;
            case 13:
                WifiSignalMeterActivity wifiSignalMeterActivity = (WifiSignalMeterActivity) target;
                wifiSignalMeterActivity.exitActivity();
                return;
            // Kinds 14 and 15 call exit() instead, so their screens must offer a method by that
            // name.
            case 14:
                WhoUseWiFiMainActivity whoUseWiFiMainActivity = (WhoUseWiFiMainActivity) target;
                whoUseWiFiMainActivity.exit();
                return;
            case 15:
                WifiListActivity wifiListActivity = (WifiListActivity) target;
                wifiListActivity.exit();
                return;
            // Kind 16 and the default both call finishApp(), each on its own screen class.
            case 16:
                WiFiAnalyzerMainActivity wiFiAnalyzerMainActivity = (WiFiAnalyzerMainActivity) target;
                wiFiAnalyzerMainActivity.finishApp();
                return;
            // Negative kinds and kinds above 16 all land here and are cast to RouterInfoActivity.
            default:
                RouterInfoActivity routerInfoActivity = (RouterInfoActivity) target;
                routerInfoActivity.finishApp();
                return;
        }
    }

    /**
     * No action is taken for this callback.
     */
    @Override
    public final void onAdImpression() {
    }

    /**
     * Drops the screen's interstitialAd reference for kinds 1 and up. Kind 0 only reads
     * AppOpenManager.adUnitId and changes nothing. The kind-to-class mapping is the same as in
     * onAdDismissedFullScreenContent().
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // For a shown ad this runs before the dismissal callback, so by dismissal the screen's
        // field is already null.
        switch (kind) {
            case 0: {
                String adUnitId = AppOpenManager.adUnitId;
                return;
            }
            // Each case writes null into a public field of the screen, so the screen itself keeps
            // no reference to the ad now on screen.
            case 1:
                ((ConfirmationActivity) target).interstitialAd = null;
                return;
            case 2:
                ((NetworkToolActivity) target).interstitialAd = null;
                return;
            case 3:
                ((PasswordGeneratorActivity) target).interstitialAd = null;
                return;
            case 4:
                ((PingTestActivity) target).interstitialAd = null;
                return;
            case 5:
                ((RouterPasswordActivity) target).interstitialAd = null;
                return;
            // Kinds 6, 7 and 8 clear a field named mInterstitialAd; every other screen kind clears
            // interstitialAd, so renaming either field means changing its cases here.
            case 6:
                ((SetupRouterActivity) target).mInterstitialAd = null;
                return;
            case 7:
                ((SpeedTestActivity) target).mInterstitialAd = null;
                return;
            case 8:
                ((SubNetCalculator) target).mInterstitialAd = null;
                return;
            case 9:
                ((TraceRouteTestActivity) target).interstitialAd = null;
                return;
            case 10:
                ((ViewSavePasswords) target).interstitialAd = null;
                return;
            case 11:
                ((WifiInfoActivity) target).interstitialAd = null;
                return;
            case 12:
                ((WifiResultActivity) target).interstitialAd = null;
                return;
            case 13:
                ((WifiSignalMeterActivity) target).interstitialAd = null;
                return;
            // Kinds 14 and 15 clear interstitialAd like kinds 1 to 5, though their dismissal calls
            // exit().
            case 14:
                ((WhoUseWiFiMainActivity) target).interstitialAd = null;
                return;
            case 15:
                ((WifiListActivity) target).interstitialAd = null;
                return;
            // Kind 16 and the default are the two kinds whose dismissal calls finishApp(); each
            // has its interstitialAd cleared here first.
            case 16:
                ((WiFiAnalyzerMainActivity) target).interstitialAd = null;
                return;
            // As in onAdDismissedFullScreenContent(), every kind outside 0 to 16 is treated as RouterInfoActivity.
            default:
                ((RouterInfoActivity) target).interstitialAd = null;
                return;
        }
    }
}
