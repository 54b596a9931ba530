/*
 * Sets up process-wide state when the app starts. It initializes the shared mobile ads singleton
 * only once, records whether the install came from an app store, and attaches an app-open ad
 * manager to activity and process lifecycle events. Ads setup picks one of three threads based on
 * flags. The store result is saved under "GOOGLE_PLAY_STORE_USER_ONLY", the same key
 * WifiSignalMeterActivity reads through AppUtils.getFlag. The static helpers and the adsAllowed
 * flag are shared with that activity.
 */
package wifi.monitor.wifi.analyser.signal.strength.AdsManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.BackgroundInitFlags;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.BackgroundInitRunnable;
import com.google.android.gms.ads.internal.client.FlagStoreHolder;
import com.google.android.gms.ads.internal.client.InitializationListenerBinder;
import com.google.android.gms.ads.internal.client.MobileAdsSingleton;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;

import logging.AdLog;

import settings.AppSettings;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.AppOpenManager;

public class ApplicationClass extends MultiDexApplication {
    /**
     * Process-wide and starts true. WifiSignalMeterActivity sets it false right after showing an
     * interstitial and back to true in exitActivity.
     */
    public static boolean adsAllowed = true;

    // Asks for an app-open ad each time the app comes to the foreground.
    public AppOpenManager appOpenManager;

    /**
     * Looks up the installer package name and returns true only when it equals one of six fixed
     * store package names, ignoring case.
     */
    public static boolean isFromPlayStore(Context context) {
        try {
            // getInstallSourceInfo exists from API 30; below that the older installer lookup is used.
            final String installer = Build.VERSION.SDK_INT >= 30 ? context.getPackageManager()
                    .getInstallSourceInfo(context.getPackageName()).getInstallingPackageName()
                    : context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // The null check comes first because an install with no recorded installer returns
            // null. Case is ignored, so "COM.ANDROID.VENDING" still matches and gives true.
            return installer != null && (installer.equalsIgnoreCase("com.android.vending")
                    || installer.equalsIgnoreCase("com.sec.android.app.samsungapps")
                    || installer.equalsIgnoreCase("com.amazon.venezia")
                    || installer.equalsIgnoreCase("com.xiaomi.market")
                    || installer.equalsIgnoreCase("com.oppo.market")
                    || installer.equalsIgnoreCase("com.vivo.appstore")
            );
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }
        // Reached only after a NameNotFoundException, so a failed lookup counts as not from a
        // store.
        return false;
    }

    /**
     * Counts the active network as available only if it uses Wi-Fi, cellular, Ethernet or
     * Bluetooth transport, on API 23 and later. Below that it falls back to
     * NetworkInfo.isConnected. The result says nothing about whether internet access is validated.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            // With no active network, it returns false before asking for capabilities.
            if (network == null) {
                return false;
            }
            // Capabilities can be null if the network goes away between the two calls, so the null
            // check guards the transport tests.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Admob SDK
        OnInitializationCompleteListener callback = new OnInitializationCompleteListener();
        // Its initialization flags and listener list are shared by every caller and are guarded by
        // stateLock.
        MobileAdsSingleton ads = MobileAdsSingleton.getInstance();

        // Only the first caller runs the initialization below
        boolean startInitialization = false;
        synchronized (ads.stateLock) {
            // Setting isInitializing inside the lock means a concurrent second caller queues its
            // callback instead of starting again. A caller arriving after completion is called
            // back at once.
            if (ads.isInitializing) {
                ads.initializationListeners.add(callback);
            } else if (ads.isInitialized) {
                // Runs the callback at once, on this thread and still inside the lock, with the
                // current status.
                callback.onInitializationComplete(ads.getInitializationStatus());
            } else {
                ads.isInitializing = true;
                ads.initializationListeners.add(callback);
                // The decision is carried outside stateLock, so the heavier setup below holds only
                // settingManagerLock.
                startInitialization = true;
            }
        }

        if (startInitialization) {
            // Serializes every use of ads.settingManager during setup.
            synchronized (ads.settingManagerLock) {
                try {
                    // the calls below don't declare RemoteException
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Must run first, because each following line dereferences ads.settingManager.
                    ads.ensureSettingManager(this);
                    // Registered before any of the three start paths below can begin
                    // initialization.
                    ads.settingManager.addInitializationListener(new InitializationListenerBinder(ads));
                    ads.settingManager.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = ads.requestConfiguration;
                    // Pushed to the setting manager only when at least one of the two tags differs
                    // from -1. For example, a child-directed tag of 1 with an under-age tag of -1
                    // is still pushed.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ads.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            // Only logged, so setup carries on without the request configuration.
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }

                // Must run before the flag reads on the next line.
                AdFlags.initialize(this);
                // Uses the background executor (mode 0) when its flag and backgroundInitAllowed
                // are both true. Otherwise it uses the secondary executor (mode 1) under the same
                // permission. Otherwise it runs inline.
                if ((Boolean) BackgroundInitFlags.initOnBackgroundThread.getValue() && (Boolean) FlagStoreHolder.instance.flags.get(AdFlags.backgroundInitAllowed)) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.backgroundExecutor.execute(new BackgroundInitRunnable(ads, this, 0));
                } else if ((Boolean) BackgroundInitFlags.initOnSecondaryThread.getValue() && (Boolean) FlagStoreHolder.instance.flags.get(AdFlags.backgroundInitAllowed)) {
                    AdExecutors.secondaryExecutor.execute(new BackgroundInitRunnable(ads, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    // Application.onCreate runs on the main thread, so this path blocks startup
                    // until initialization returns.
                    ads.runInitialization(this);
                }
            }
        }


        // Shared pref for checking if the app is from the playstore
        AppSettings.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Save whether the app was installed from an app store
        boolean isFromPlayStore = false;
        // AppSettings.prefs is assigned just above, so edit() has a target in both branches. The
        // catch writes the same key, so a value is always stored. If an exception came from the
        // store check itself, false is stored.
        try {
            isFromPlayStore = isFromPlayStore(this.getApplicationContext());

            AppSettings.getInstance();
            SharedPreferences.Editor editor = AppSettings.prefs.edit();

            editor.putBoolean("GOOGLE_PLAY_STORE_USER_ONLY", isFromPlayStore);
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();

            AppSettings.getInstance();
            SharedPreferences.Editor editor = AppSettings.prefs.edit();

            editor.putBoolean("GOOGLE_PLAY_STORE_USER_ONLY", isFromPlayStore);
            editor.apply();
        }

        // One instance receives both per-activity callbacks and process foreground and background
        // events.
        appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        // init must precede the use of sInstance's registry on the next line.
        ProcessLifecycleOwner.init(this);
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(appOpenManager);
    }
}
