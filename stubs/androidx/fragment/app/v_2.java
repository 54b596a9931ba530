// Stand-in for AndroidX FragmentActivity (only the members this app calls): hosts a FragmentManager
// and passes the activity's resume/pause/destroy on to its fragments.
package androidx.fragment.app;

import android.app.Activity;

public class v_2 extends Activity {
    /** mFragments: the controller whose host o holds the FragmentManager H. */
    public final FragmentController u = new FragmentController(new u_2(this));

    @Override
    protected void onResume() {
        super.onResume();
        u.o.H.dispatchResume();
    }

    @Override
    protected void onPause() {
        u.o.H.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        u.o.H.dispatchDestroy();
        super.onDestroy();
    }
}
