// Stand-in for the Google Mobile Ads AppOpenAd: it never loads.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.dynamic.ObjectWrapper;

public class AppOpenAd {
    public final Api api = new Api();
    public final Callbacks contentCallbacks = new Callbacks();

    // No ad is ever delivered; the callback is told the load failed.
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        // Reported before load returns; the SDK calls back later on the main thread.
        loadCallback.onAdFailedToLoad(new LoadAdError());
    }

    public static class Api {
        public void show(ObjectWrapper activity, Callbacks callbacks) throws RemoteException {
        }
    }

    public static class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }
}
