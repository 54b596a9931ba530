/*
 * Routes a tap on one of the main screen's navigation items to its screen. Each instance is built
 * with the MainActivity and a fixed index, and onClick switches on that index to build an explicit
 * Intent, mark it FLAG_ACTIVITY_CLEAR_TOP and start it from the activity. Nothing changes after
 * construction, so one listener serves any number of taps.
 */
package app.speedtest;

import android.content.Intent;
import android.view.View;

import wifi.monitor.wifi.analyser.signal.strength.ConfirmationActivity;
import wifi.monitor.wifi.analyser.signal.strength.MainActivity;
import wifi.monitor.wifi.analyser.signal.strength.NetworkToolActivity;
import wifi.monitor.wifi.analyser.signal.strength.PasswordGeneratorActivity;
import wifi.monitor.wifi.analyser.signal.strength.RouterPasswordActivity;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.SubNetCalculator;
import wifi.monitor.wifi.analyser.signal.strength.WifiInfoActivity;
import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;
import wifi.monitor.wifi.analyser.signal.strength.whousewifi.WhoUseWiFiMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifiList.WifiListActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifiinfo.RouterInfoActivity;

public final class MainNavClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 0 to 10 each open one screen and any other value, negative ones
     * included, opens SpeedTestActivity.
     */
    public final int index;
    /**
     * Starts every screen; in cases 3 to 7 it is also the Intent's context, in the other cases its
     * application context is.
     */
    public final MainActivity activity;

    public MainNavClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The tapped view is not read; only the stored index decides the target.
     */
    @Override
    public final void onClick(View view) {
        // Each case builds an explicit Intent for one screen, adds FLAG_ACTIVITY_CLEAR_TOP and
        // returns; e.g. index 2 opens SubNetCalculator and index 11 falls through to the speed
        // test screen.
        switch (this.index) {
            case 0:
                Intent wifiInfoIntent = new Intent(this.activity.getApplicationContext(), WifiInfoActivity.class);
                // If the screen is already in the task, the activities above it are finished
                // instead of stacking a second copy.
                wifiInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // startActivity is called on the activity rather than the application context, so
                // the new screen joins the activity's task and the clear-top flag acts on that
                // task.
                this.activity.startActivity(wifiInfoIntent);
                return;
            case 1:
                Intent networkToolIntent = new Intent(this.activity.getApplicationContext(), NetworkToolActivity.class);
                networkToolIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(networkToolIntent);
                return;
            case 2:
                Intent subnetIntent = new Intent(this.activity.getApplicationContext(), SubNetCalculator.class);
                subnetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(subnetIntent);
                return;
            case 3:
                // The activity itself is the context here through case 7; an explicit Intent takes
                // only the context's package for its component, so the target screen is the same
                // either way.
                Intent signalMeterIntent = new Intent(this.activity, WifiSignalMeterActivity.class);
                signalMeterIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(signalMeterIntent);
                return;
            case 4:
                Intent wifiListIntent = new Intent(this.activity, WifiListActivity.class);
                wifiListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(wifiListIntent);
                return;
            case 5:
                Intent whoUsesWifiIntent = new Intent(this.activity, WhoUseWiFiMainActivity.class);
                whoUsesWifiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(whoUsesWifiIntent);
                return;
            case 6:
                Intent routerInfoIntent = new Intent(this.activity, RouterInfoActivity.class);
                routerInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(routerInfoIntent);
                return;
            case 7:
                Intent analyzerIntent = new Intent(this.activity, WiFiAnalyzerMainActivity.class);
                analyzerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(analyzerIntent);
                return;
            case 8:
                Intent confirmationIntent = new Intent(this.activity.getApplicationContext(), ConfirmationActivity.class);
                confirmationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(confirmationIntent);
                return;
            case 9:
                Intent routerPasswordIntent = new Intent(this.activity.getApplicationContext(), RouterPasswordActivity.class);
                routerPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(routerPasswordIntent);
                return;
            case 10:
                Intent passwordGeneratorIntent = new Intent(this.activity.getApplicationContext(), PasswordGeneratorActivity.class);
                passwordGeneratorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(passwordGeneratorIntent);
                return;
            // Out-of-range indexes also land here, so an unexpected index opens the speed test
            // instead of doing nothing.
            default:
                Intent speedTestIntent = new Intent(this.activity.getApplicationContext(), SpeedTestActivity.class);
                speedTestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(speedTestIntent);
                return;
        }
    }
}
