/*
 * Receives the result of an app open ad load. A loaded ad is stored on the shared AppOpenManager,
 * and a failed load is ignored.
 */
package app.ui;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.AppOpenManager;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The cast assumes the loader delivers an AppOpenAd. Any other type throws
        // ClassCastException.
        AppOpenAd loadedAd = (AppOpenAd) ad;
        this.manager.appOpenAd = loadedAd;
        new Date().getTime();
    }
}
