/*
 * Loads and shows an app open ad when the app comes to the foreground. The activity lifecycle
 * callbacks keep currentActivity set to the latest started or resumed activity. Loading uses that
 * activity as its context, and showing uses it as the host. onStart runs on a lifecycle ON_START
 * event and either shows the held appOpenAd or drops it and calls loadAd. The load callback
 * receives this manager, which is how a loaded ad can reach appOpenAd.
 */
package wifi.monitor.wifi.analyser.signal.strength.BaseApp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.dynamic.ObjectWrapper;

import logging.AdLog;

import app.ui.FullScreenAdCallback;
import app.ui.AppOpenLoadCallback;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final String adUnitId;
    /**
     * Replaced on every loadAd call, so only the newest request's callback is kept here.
     */
    public AppOpenLoadCallback adCallback;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;

    static {
        boolean adsAllowed = ApplicationClass.adsAllowed;
        adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    }

    /**
     * Requests an app open ad.
     */
    public final void loadAd() {
        adCallback = new AppOpenLoadCallback(this);
        // Uses currentActivity as the context, so an activity must have been started or resumed
        // first.
        AppOpenAd.load(currentActivity, adUnitId,
                new AdRequest(new AdRequest.Builder(9)), adCallback);
    }

    /**
     * Shows the loaded ad when ads are allowed; otherwise, or when none is loaded, requests one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "Can not show ad.");
        FullScreenAdCallback showCallback = new FullScreenAdCallback(0,this);
        if (ApplicationClass.adsAllowed && appOpenAd != null) {
            AppOpenAd openAd = appOpenAd;
            // The callback is attached before show so that full-screen events from this display
            // reach it.
            openAd.contentCallbacks.fullScreenContentCallback = showCallback;
            try {
                // The show goes through the ad's remote interface, which is why RemoteException is
                // caught. A failure is only logged, and appOpenAd stays held.
                openAd.api.show(new ObjectWrapper(currentActivity), openAd.contentCallbacks);
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        } else {
            // Clearing the old ad first means the next show uses a fresh load result rather than a
            // stale ad.
            appOpenAd = null;
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed, so currentActivity can be null until another
        // activity starts or resumes.
        currentActivity = null;
    }
}
