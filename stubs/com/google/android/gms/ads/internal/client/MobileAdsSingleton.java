// Stand-in for the Google Mobile Ads MobileAds internal singleton: initialisation does nothing but
// mark itself done and call the waiting callbacks.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class MobileAdsSingleton {
    private static MobileAdsSingleton instance;

    public final Object stateLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> initializationListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object settingManagerLock = new Object();
    public final Manager settingManager = new Manager();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsSingleton getInstance() {
        if (instance == null) {
            instance = new MobileAdsSingleton();
        }
        return instance;
    }

    // Makes sure the settings manager exists (it always does here).
    public void ensureSettingManager(Context context) {
    }

    // Initialisation status handed to the callbacks: no adapters.
    public Map<String, Object> getInitializationStatus() {
        return Collections.emptyMap();
    }

    // Initialises on the calling thread.
    public void runInitialization(Context context) {
        ArrayList<OnInitializationCompleteListener> callbacks;
        synchronized (stateLock) {
            isInitializing = false;
            isInitialized = true;
            callbacks = new ArrayList<>(initializationListeners);
            initializationListeners.clear();
        }
        for (OnInitializationCompleteListener callback : callbacks) {
            callback.onInitializationComplete(getInitializationStatus());
        }
    }

    // The mobile-ads settings manager.
    public static class Manager {
        public void addInitializationListener(InitializationListenerBinder listener) {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) {
        }

        public void setRequestConfiguration(RequestConfigurationParcel configuration) {
        }
    }
}
