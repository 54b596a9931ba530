package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.ads.consent.ConsentInformation;

import wifi.monitor.wifi.analyser.signal.strength.AdsManager.ApplicationClass;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.SplashActivity;

/**
 * Splash step chosen by kind. 0 checks connectivity and requests consent info. 1 and 2 open the
 * next screen only when canOpenNext is set. Any other kind opens it unconditionally.
 */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void run() {
        SplashActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                boolean isConnected;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
                    isConnected = true;
                else
                    isConnected = false;
                // Consent info is requested only with a network, and the result goes to the SplashConsentListener
                // callback. Without one, the kind-3 task reaches the default branch after 3000 ms
                // and opens the next screen without checking canOpenNext.
                if (isConnected) {
                    ConsentInformation information = ConsentInformation.getInstance(activity);
                    boolean adsAllowed = ApplicationClass.adsAllowed;
                    information.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new SplashConsentListener(19, this));
                    return;
                }
                // No connection yet: retry the next step after a delay.
                new Handler().postDelayed(new SplashRunnable(activity, 3), 3000L);
                return;
            case 1:
                // When canOpenNext is false the call does nothing, and nothing here schedules
                // another try.
                if (activity.canOpenNext) {
                    activity.openNextScreen();
                    return;
                }
                return;
            case 2:
                if (activity.canOpenNext) {
                    activity.openNextScreen();
                    return;
                }
                return;
            default:
                activity.openNextScreen();
                return;
        }
    }
}
