// Stand-in for AndroidX ProcessLifecycleOwner: follows the app's activities (started and resumed counters,
// pause and stop sent flags) and moves its registry through CREATED, STARTED, RESUMED and back.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.UiThreadRunnable;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    public int mStartedCounter;
    public int mResumedCounter;
    public boolean mPauseSent = true;
    public boolean mStopSent = true;
    public LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    private Application application;
    private Handler handler;
    private final Runnable delayedPauseRunnable = new UiThreadRunnable(7, this);

    /** Starts following the activities of this application (again, for a new application). */
    public static void init(Application app) {
        // Can run again for another Application, which resets the counters and replaces the
        // registry, so observers of the old registry are not moved; AndroidX sets this up once per
        // process.
        if (app == null || sInstance.application == app) {
            return;
        }
        if (sInstance.application != null) {
            sInstance.application.unregisterActivityLifecycleCallbacks(sInstance);
            sInstance.handler.removeCallbacks(sInstance.delayedPauseRunnable);
        }
        sInstance.application = app;
        sInstance.handler = new Handler(Looper.getMainLooper());
        sInstance.mStartedCounter = 0;
        sInstance.mResumedCounter = 0;
        sInstance.mPauseSent = true;
        sInstance.mStopSent = true;
        sInstance.mRegistry = new LifecycleRegistry(sInstance);
        sInstance.mRegistry.handle(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCounter++;
        if (mStartedCounter == 1 && mStopSent) {
            mRegistry.handle(Lifecycle.Event.ON_START);
            mStopSent = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumedCounter++;
        if (mResumedCounter == 1) {
            if (mPauseSent) {
                mRegistry.handle(Lifecycle.Event.ON_RESUME);
                mPauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mResumedCounter--;
        if (mResumedCounter == 0) {
            handler.postDelayed(delayedPauseRunnable, 700);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCounter--;
        if (mStartedCounter == 0 && mPauseSent) {
            mRegistry.handle(Lifecycle.Event.ON_STOP);
            mStopSent = true;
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
