package e;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.speedtest.SpeedTestRunnable2;
import common.TestHost;

import java.text.DecimalFormat;

import speedtest.SpeedTestThread;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;

/**
 * The speed test's start button: reloads the server list if the last run dropped it, then runs a
 * test on a worker thread.
 */
public final class d0_2 extends TestHost implements View.OnClickListener {
    public final RelativeLayout button;

    public d0_2(SpeedTestActivity activity, RelativeLayout startButton, TextView networkText, DecimalFormat decimalFormat) {
        // The label the user reads on the button is the screen's testText.
        super(activity, activity.testText, networkText, decimalFormat);
        this.button = startButton;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.speedTestThread == null) {
            this.activity.speedTestThread = new SpeedTestThread();
            this.activity.speedTestThread.start();
        }
        new Thread(new SpeedTestRunnable2(this)).start();
    }
}
