// Stand-in for the Google Mobile Ads MobileAds internal singleton: initialisation does nothing but
// mark itself done and call the waiting callbacks.
package b3;

import android.content.Context;

import com.google.android.gms.internal.ads.am;

import adinit.InitCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class k2_2 {
    private static k2_2 instance;

    public final Object a = new Object();
    public final ArrayList<InitCallback> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Manager f = new Manager();
    public final u2.q g = new u2.q();

    public static synchronized k2_2 c() {
        if (instance == null) {
            instance = new k2_2();
        }
        return instance;
    }

    // Makes sure the settings manager exists (it always does here).
    public void a(Context context) {
    }

    // Initialisation status handed to the callbacks: no adapters.
    public Map<String, Object> b() {
        return Collections.emptyMap();
    }

    // Initialises on the calling thread.
    public void e(Context context) {
        ArrayList<InitCallback> callbacks;
        synchronized (a) {
            c = false;
            d = true;
            callbacks = new ArrayList<>(b);
            b.clear();
        }
        for (InitCallback callback : callbacks) {
            callback.a(b());
        }
    }

    // The mobile-ads settings manager.
    public static class Manager {
        public void o1(j2_2 listener) {
        }

        public void o0(am adapterCreator) {
        }

        public void N0(b3.w2_2 configuration) {
        }
    }
}
