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

/**
 * One listener per menu entry. The index picks the screen that opens.
 */
public final class MainNavClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    /**
     * Index 0 to 10 select the cases below. 11 and any other value open SpeedTestActivity.
     */
    public MainNavClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Intent intent = new Intent(this.activity.getApplicationContext(), WifiInfoActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If the screen is already in the
                // task, the activities above it are finished instead of stacking a second copy.
                intent.addFlags(67108864);
                this.activity.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(this.activity.getApplicationContext(), NetworkToolActivity.class);
                intent2.addFlags(67108864);
                this.activity.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(this.activity.getApplicationContext(), SubNetCalculator.class);
                intent3.addFlags(67108864);
                this.activity.startActivity(intent3);
                return;
            case 3:
                // Cases 3 to 7 build the intent from the activity rather than the application
                // context. Every launch goes through the activity, so no new-task flag is needed.
                Intent intent7 = new Intent(this.activity, WifiSignalMeterActivity.class);
                intent7.addFlags(67108864);
                this.activity.startActivity(intent7);
                return;
            case 4:
                Intent intent8 = new Intent(this.activity, WifiListActivity.class);
                intent8.addFlags(67108864);
                this.activity.startActivity(intent8);
                return;
            case 5:
                Intent intent9 = new Intent(this.activity, WhoUseWiFiMainActivity.class);
                intent9.addFlags(67108864);
                this.activity.startActivity(intent9);
                return;
            case 6:
                Intent intent10 = new Intent(this.activity, RouterInfoActivity.class);
                intent10.addFlags(67108864);
                this.activity.startActivity(intent10);
                return;
            case 7:
                Intent intent11 = new Intent(this.activity, WiFiAnalyzerMainActivity.class);
                intent11.addFlags(67108864);
                this.activity.startActivity(intent11);
                return;
            case 8:
                Intent intent4 = new Intent(this.activity.getApplicationContext(), ConfirmationActivity.class);
                intent4.addFlags(67108864);
                this.activity.startActivity(intent4);
                return;
            case 9:
                Intent intent5 = new Intent(this.activity.getApplicationContext(), RouterPasswordActivity.class);
                intent5.addFlags(67108864);
                this.activity.startActivity(intent5);
                return;
            case 10:
                Intent intent6 = new Intent(this.activity.getApplicationContext(), PasswordGeneratorActivity.class);
                intent6.addFlags(67108864);
                this.activity.startActivity(intent6);
                return;
            default:
                Intent intent12 = new Intent(this.activity.getApplicationContext(), SpeedTestActivity.class);
                intent12.addFlags(67108864);
                this.activity.startActivity(intent12);
                return;
        }
    }
}
