/*
 * Click handler for the speed-test start button. It also serves as the SpeedTestHost from which
 * the worker reads the activity, the views and the number format.
 */
package app.speedtest;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.SpeedTestHost;

import java.text.DecimalFormat;

import speedtest.ServerListLoader;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;

/**
 * The speed test's start button: reloads the server list if the last run dropped it, then runs a
 * test on a worker thread.
 */
public final class StartTestClickListener extends SpeedTestHost implements View.OnClickListener {
    public final RelativeLayout button;

    public StartTestClickListener(SpeedTestActivity activity, RelativeLayout startButton, TextView networkText, DecimalFormat decimalFormat) {
        // The label the user reads on the button is the screen's testText.
        super(activity, activity.testText, networkText, decimalFormat);
        this.button = startButton;
    }

    @Override
    public void onClick(View view) {
        // SpeedTestWorker sets the loader to null after a timeout. This branch then restarts the
        // server-list download before the new worker starts waiting for it.
        if (this.activity.serverListLoader == null) {
            this.activity.serverListLoader = new ServerListLoader();
            this.activity.serverListLoader.start();
        }
        new Thread(new SpeedTestWorker(this)).start();
    }
}
