/*
 * A background thread paces the signal meter. Each pass posts a kind 27 UiThreadRunnable, which
 * carries this refresher, to the activity's UI thread and then sleeps one second. It stops once
 * the activity is finishing or destroyed. The kind 27 job reads activity and progressBar from
 * these public fields.
 */
package app.ui;

import android.widget.ProgressBar;

import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;

/**
 * The signal meter's refresher: about once a second, while the screen is alive, it posts a
 * UiThreadRunnable to the UI thread that shows a fresh reading on the screen and its ring
 * progress bar.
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
                // An interrupt during the sleep ends the thread at once, without posting another
                // update.
                return;
            }
        }
    }
}
