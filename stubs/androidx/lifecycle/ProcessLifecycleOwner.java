// Stand-in for AndroidX ProcessLifecycleOwner: follows the app's activities (started/resumed counters n/o,
// pause/stop sent flags p/q) and moves its registry s through CREATED, STARTED, RESUMED and back.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();

    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public LifecycleRegistry registry = new LifecycleRegistry(this);
    private Application application;
    private Handler handler;
    private final Runnable delayedPauseRunnable = new androidx.activity.b_2(7, this);

    /** Starts following the activities of this application (again, for a new application). */
    public static void init(Application app) {
        if (app == null || newInstance.application == app) {
            return;
        }
        if (newInstance.application != null) {
            newInstance.application.unregisterActivityLifecycleCallbacks(newInstance);
            newInstance.handler.removeCallbacks(newInstance.delayedPauseRunnable);
        }
        newInstance.application = app;
        newInstance.handler = new Handler(Looper.getMainLooper());
        newInstance.startedCounter = 0;
        newInstance.resumedCounter = 0;
        newInstance.pauseSent = true;
        newInstance.stopSent = true;
        newInstance.registry = new LifecycleRegistry(newInstance);
        newInstance.registry.handle(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(newInstance);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            registry.handle(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                registry.handle(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCounter--;
        if (resumedCounter == 0) {
            handler.postDelayed(delayedPauseRunnable, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCounter--;
        if (startedCounter == 0 && pauseSent) {
            registry.handle(Lifecycle.Event.ON_STOP);
            stopSent = true;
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
