/*
 * Ad load callback shared by seventeen activities, each of which holds its own interstitial field.
 * The type code fixed at construction selects both the activity class and the field. Both
 * callbacks switch on that code: onAdFailedToLoad writes null directly, while onAdLoaded casts the
 * loaded object and hands it to setAd. The only state this class changes is that one field on the
 * target. The switch tables in onAdFailedToLoad and setAd must list the same classes under the
 * same codes.
 */
package app.speedtest;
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Stores the loaded object in the target activity's field, or clears that field on failure.
public final class InterstitialLoadCallback extends AdLoadCallback {
    /**
     * Selects the target activity class: 0 to 15 map to the cases below in order, and any other
     * value, including negatives, falls to RouterInfoActivity.
     */
    public final int type;
    /**
     * Held as a strong reference, so the activity stays reachable for as long as this callback is
     * referenced.
     */
    public final AppCompatActivity target;

    /**
     * The target must be an instance of the class that type selects, or every callback throws
     * ClassCastException at the cast.
     */
    public InterstitialLoadCallback(AppCompatActivity target, int type) {
        // Nothing is checked here. A mismatched type and target fails only when a callback
        // arrives.
        this.type = type;
        this.target = target;
    }

    /**
     * Failure callback: clears the target's interstitialAd so no earlier object stays held after a
     * failed load. The error argument is not read.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Codes 5, 6 and 7 write a field named mInterstitialAd, and all other codes write
        // interstitialAd. These names must match the ones used in setAd.
        switch (this.type) {
            case 0:
                ((ConfirmationActivity) this.target).interstitialAd = null;
                return;
            case 1:
                ((NetworkToolActivity) this.target).interstitialAd = null;
                return;
            case 2:
                ((PasswordGeneratorActivity) this.target).interstitialAd = null;
                return;
            case 3:
                ((PingTestActivity) this.target).interstitialAd = null;
                return;
            case 4:
                ((RouterPasswordActivity) this.target).interstitialAd = null;
                return;
            case 5:
                ((SetupRouterActivity) this.target).mInterstitialAd = null;
                return;
            case 6:
                ((SpeedTestActivity) this.target).mInterstitialAd = null;
                return;
            case 7:
                ((SubNetCalculator) this.target).mInterstitialAd = null;
                return;
            case 8:
                ((TraceRouteTestActivity) this.target).interstitialAd = null;
                return;
            case 9:
                ((ViewSavePasswords) this.target).interstitialAd = null;
                return;
            case 10:
                ((WifiInfoActivity) this.target).interstitialAd = null;
                return;
            case 11:
                ((WifiResultActivity) this.target).interstitialAd = null;
                return;
            case 12:
                ((WifiSignalMeterActivity) this.target).interstitialAd = null;
                return;
            case 13:
                ((WhoUseWiFiMainActivity) this.target).interstitialAd = null;
                return;
            case 14:
                ((WifiListActivity) this.target).interstitialAd = null;
                return;
            case 15:
                ((WiFiAnalyzerMainActivity) this.target).interstitialAd = null;
                return;
            default:
                ((RouterInfoActivity) this.target).interstitialAd = null;
                return;
        }
    }

    /**
     * Success callback: every branch makes the same call, so type only matters inside setAd. ad
     * must be an InterstitialAd, or the cast throws before any field changes.
     */
    @Override
    public final void onAdLoaded(Object ad) {
        // This switch has no effect on the outcome. A new code therefore needs no change here,
        // only in setAd and onAdFailedToLoad.
        switch (this.type) {
            case 0:
                setAd((InterstitialAd) ad);
                return;
            case 1:
                setAd((InterstitialAd) ad);
                return;
            case 2:
                setAd((InterstitialAd) ad);
                return;
            case 3:
                setAd((InterstitialAd) ad);
                return;
            case 4:
                setAd((InterstitialAd) ad);
                return;
            case 5:
                setAd((InterstitialAd) ad);
                return;
            case 6:
                setAd((InterstitialAd) ad);
                return;
            case 7:
                setAd((InterstitialAd) ad);
                return;
            case 8:
                setAd((InterstitialAd) ad);
                return;
            case 9:
                setAd((InterstitialAd) ad);
                return;
            case 10:
                setAd((InterstitialAd) ad);
                return;
            case 11:
                setAd((InterstitialAd) ad);
                return;
            case 12:
                setAd((InterstitialAd) ad);
                return;
            case 13:
                setAd((InterstitialAd) ad);
                return;
            case 14:
                setAd((InterstitialAd) ad);
                return;
            case 15:
                setAd((InterstitialAd) ad);
                return;
            default:
                // Codes outside 0 to 15 also end here and pass the same cast before setAd picks
                // RouterInfoActivity.
                setAd((InterstitialAd) ad);
                return;
        }
    }

    /**
     * Stores ad in the field of the class chosen by type. A null ad gives the same result as the
     * failure path.
     */
    public final void setAd(InterstitialAd ad) {
        // If the cast of target throws, no field is written, so any object stored by an earlier
        // load stays in place.
        switch (this.type) {
            case 0:
                ((ConfirmationActivity) this.target).interstitialAd = ad;
                return;
            case 1:
                ((NetworkToolActivity) this.target).interstitialAd = ad;
                return;
            case 2:
                ((PasswordGeneratorActivity) this.target).interstitialAd = ad;
                return;
            case 3:
                ((PingTestActivity) this.target).interstitialAd = ad;
                return;
            case 4:
                ((RouterPasswordActivity) this.target).interstitialAd = ad;
                return;
            case 5:
                ((SetupRouterActivity) this.target).mInterstitialAd = ad;
                return;
            case 6:
                ((SpeedTestActivity) this.target).mInterstitialAd = ad;
                return;
            case 7:
                ((SubNetCalculator) this.target).mInterstitialAd = ad;
                return;
            case 8:
                ((TraceRouteTestActivity) this.target).interstitialAd = ad;
                return;
            case 9:
                ((ViewSavePasswords) this.target).interstitialAd = ad;
                return;
            case 10:
                ((WifiInfoActivity) this.target).interstitialAd = ad;
                return;
            case 11:
                ((WifiResultActivity) this.target).interstitialAd = ad;
                return;
            case 12:
                ((WifiSignalMeterActivity) this.target).interstitialAd = ad;
                return;
            case 13:
                ((WhoUseWiFiMainActivity) this.target).interstitialAd = ad;
                return;
            // An instance of the listed class, or of a subclass, passes the cast. Any other
            // activity throws.
            case 14:
                ((WifiListActivity) this.target).interstitialAd = ad;
                return;
            case 15:
                ((WiFiAnalyzerMainActivity) this.target).interstitialAd = ad;
                return;
            // Also reached for type 16 and beyond, so a new activity needs its own case before
            // this default.
            default:
                ((RouterInfoActivity) this.target).interstitialAd = ad;
                return;
        }
    }
}
