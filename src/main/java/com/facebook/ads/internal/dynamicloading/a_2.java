package com.facebook.ads.internal.dynamicloading;

import android.widget.ProgressBar;

import androidx.activity.b_2;

import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;

/**
 * The signal meter's refresher: about once a second, while the screen is alive, it posts a
 * reading (b_2 job 27) to the UI thread. p is the screen, o its ring progress bar.
 */
public final class a_2 extends Thread {
    public final WifiSignalMeterActivity p;
    public final ProgressBar o;

    public a_2(WifiSignalMeterActivity activity, ProgressBar progressBar) {
        super("signal-meter");
        this.p = activity;
        this.o = progressBar;
    }

    @Override
    public void run() {
        while (!this.p.isFinishing() && !this.p.isDestroyed()) {
            this.p.runOnUiThread(new b_2(27, this));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
