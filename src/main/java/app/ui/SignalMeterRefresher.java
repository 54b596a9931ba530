package app.ui;

import android.widget.ProgressBar;

import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;

/**
 * The signal meter's refresher: about once a second, while the screen is alive, it posts a
 * reading (b_2 job 27) to the UI thread. p is the screen, o its ring progress bar.
 */
public final class SignalMeterRefresher extends Thread {
    public final WifiSignalMeterActivity activity;
    public final ProgressBar progressBar;

    public SignalMeterRefresher(WifiSignalMeterActivity activity, ProgressBar progressBar) {
        super("signal-meter");
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        while (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new UiThreadRunnable(27, this));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
