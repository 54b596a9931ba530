// Stand-in for the Google Mobile Ads AppOpenAd: it never loads.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import wrapper.RemoteObjectWrapper;

public class tb {
    public final Api a = new Api();
    public final Callbacks b = new Callbacks();

    // load: no ad is ever delivered; the callback is told the load failed.
    public static void a(Context context, String adUnitId, u2.f_2 request, w2.a_2 loadCallback) {
        loadCallback.F(new u2.l_2());
    }

    public static class Api {
        // show
        public void F2(RemoteObjectWrapper activity, Callbacks callbacks) throws RemoteException {
        }
    }

    public static class Callbacks {
        public c.b_2 n;
    }
}
