// Stand-in for AndroidX MultiDexApplication: a plain Application that also starts the process
// lifecycle stand-in (ProcessLifecycleOwner), as AndroidX does at startup.
package androidx.multidex;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Unlike AndroidX, this stub never calls MultiDex.install from attachBaseContext.
 */
public class MultiDexApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.init(this);
    }
}
