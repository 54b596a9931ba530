// Stand-in for AndroidX ProcessLifecycleOwner: follows the app's activities (started/resumed counters n/o,
// pause/stop sent flags p/q) and moves its registry s through CREATED, STARTED, RESUMED and back.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class b0_2 implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final b0_2 v = new b0_2();

    public int n;
    public int o;
    public boolean p = true;
    public boolean q = true;
    public LifecycleRegistry s = new LifecycleRegistry(this);
    private Application application;
    private Handler handler;
    private final Runnable delayedPauseRunnable = new androidx.activity.b_2(7, this);

    /** Starts following the activities of this application (again, for a new application). */
    public static void w(Application app) {
        if (app == null || v.application == app) {
            return;
        }
        if (v.application != null) {
            v.application.unregisterActivityLifecycleCallbacks(v);
            v.handler.removeCallbacks(v.delayedPauseRunnable);
        }
        v.application = app;
        v.handler = new Handler(Looper.getMainLooper());
        v.n = 0;
        v.o = 0;
        v.p = true;
        v.q = true;
        v.s = new LifecycleRegistry(v);
        v.s.handle(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(v);
    }

    @Override
    public Lifecycle getLifecycle() {
        return s;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        n++;
        if (n == 1 && q) {
            s.handle(Lifecycle.Event.ON_START);
            q = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        o++;
        if (o == 1) {
            if (p) {
                s.handle(Lifecycle.Event.ON_RESUME);
                p = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        o--;
        if (o == 0) {
            handler.postDelayed(delayedPauseRunnable, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        n--;
        if (n == 0 && p) {
            s.handle(Lifecycle.Event.ON_STOP);
            q = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
