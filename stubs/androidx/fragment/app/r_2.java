// Stand-in for AndroidX Fragment (only the members this app calls and overrides).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class r_2 {
    /** mState: -1 initializing, 1 created, 4 view created, 5 started, 7 resumed. */
    public int n = -1;
    /** mSavedFragmentState. */
    public Bundle o;
    /** mWho. */
    public String s = UUID.randomUUID().toString();
    /** mTarget, mTargetWho, mTargetRequestCode. */
    public r_2 u;
    public String v;
    public int w;
    /** mAdded. */
    public boolean y_3;
    /** mFragmentManager and mHost. */
    public FragmentManager F;
    public u_2 G;
    /** mCalled. */
    public boolean Q;
    /** mView. */
    public View S;
    public boolean menuVisible = true;
    public boolean userVisibleHint = true;

    public r_2() {
    }

    /** onCreate. */
    public void v(Bundle savedInstanceState) {
        Q = true;
    }

    /** onCreateView. */
    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume. */
    public void C() {
        Q = true;
    }

    /** onPause. */
    public void B() {
        Q = true;
    }

    /** getActivity. */
    public final v_2 f() {
        return G == null ? null : G.activity;
    }

    /** getContext. */
    public final Context h() {
        return f();
    }

    /** requireContext. */
    public final Context J() {
        Context context = h();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getResources. */
    public final Resources m() {
        return J().getResources();
    }

    /** getString. */
    public final String q(int resId) {
        return m().getString(resId);
    }

    /** getTargetFragment. */
    public final r_2 r() {
        if (u != null) {
            return u;
        }
        if (F != null && v != null) {
            return F.z(v);
        }
        return null;
    }

    /** setMenuVisibility. */
    public void O(boolean visible) {
        menuVisible = visible;
    }

    /** setUserVisibleHint. */
    public void P(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }
}
