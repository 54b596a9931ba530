// Stand-in for AndroidX MultiDexApplication: a plain Application that also starts the process
// lifecycle stand-in (androidx.lifecycle.b0_2), as AndroidX does at startup.
package w0;

import android.app.Application;

import androidx.lifecycle.b0_2;

public class b_2 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        b0_2.w(this);
    }
}
