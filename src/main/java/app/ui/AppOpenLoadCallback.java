package app.ui;

import com.google.android.gms.internal.ads.tb;

import java.util.Date;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.AppOpenManager;

/**
 * Receives the load result for one AppOpenManager. A load failure leaves the manager untouched.
 */
public final class AppOpenLoadCallback extends w2.a_2 {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void F(u2.l_2 error) {
    }

    /**
     * Stores the loaded ad on the manager. The current time is computed but not kept.
     */
    @Override
    public final void G(Object obj) {
        tb loadedAd = (tb) obj;
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = loadedAd;
        new Date().getTime();
    }
}
