// Stand-in for AndroidX FragmentActivity (only the members this app calls): hosts a FragmentManager
// and passes the activity's resume/pause/destroy on to its fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /** The controller whose host holds the FragmentManager. */
    public final FragmentController mFragments = new FragmentController(new HostCallbacks(this));

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes fragments straight from onResume; AndroidX waits until onPostResume, and it also
        // sends start and stop, which this stub never does.
        mFragments.mHost.mFragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        mFragments.mHost.mFragmentManager.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mFragments.mHost.mFragmentManager.dispatchDestroy();
        super.onDestroy();
    }

    // Stand-in for AndroidX FragmentActivity.HostCallbacks: the host activity and its FragmentManager.
    public static class HostCallbacks {
        public final FragmentActivity activity;
        public final FragmentManager mFragmentManager;

        public HostCallbacks(FragmentActivity activity) {
            this.activity = activity;
            this.mFragmentManager = new FragmentManager(this);
        }
    }
}
