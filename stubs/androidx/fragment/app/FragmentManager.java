// Stand-in for AndroidX FragmentManager (only the members this app calls): runs BackStackRecords, attaching
// each added fragment's w(inflater, container) view into the activity's view with the container id, and
// passes the activity's resume/pause/destroy on to the added fragments.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentManager {
    /** mFragmentStore, whose b maps a fragment's id to its state manager. */
    public static class Store {
        public final HashMap<String, FragmentStateManager> b = new HashMap<>();
    }

    public final Store c = new Store();
    /** mHost. */
    public final u_2 p;
    /** mDestroyed, mExecutingActions, mHavePendingDeferredStart. */
    public boolean C;
    public boolean b;
    public boolean D;
    /** mTmpRecords and mTmpIsPop. */
    public final ArrayList E = new ArrayList();
    public final ArrayList F = new ArrayList();
    boolean resumed;

    public FragmentManager(u_2 host) {
        this.p = host;
    }

    /** throwException. */
    public void a0(RuntimeException ex) {
        throw ex;
    }

    /** ensureExecReady. */
    public void v(boolean allowStateLoss) {
        if (b) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
    }

    /** removeRedundantOperationsAndExecute. */
    public void Q(ArrayList records, ArrayList isRecordPop) {
        for (Object record : records) {
            for (Object[] op : ((BackStackRecord) record).ops) {
                int cmd = (Integer) op[0];
                r_2 fragment = (r_2) op[1];
                if (cmd == 3) {
                    remove(fragment);
                } else {
                    add(fragment, (Integer) op[2]);
                }
            }
        }
    }

    /** cleanupExec. */
    public void d() {
        b = false;
        F.clear();
        E.clear();
    }

    /** updateOnBackPressedCallbackEnabled. */
    public void c0() {
    }

    /** startPendingDeferredFragments. */
    public void Z() {
    }

    /** findActiveFragment. */
    public r_2 z(String who) {
        FragmentStateManager state = c.b.get(who);
        return state == null ? null : state.c;
    }

    void enqueue(final BackStackRecord record) {
        new Handler(Looper.getMainLooper()).post(() -> execNow(record));
    }

    void execNow(BackStackRecord record) {
        if (C) {
            return;
        }
        v(true);
        record.a(E, F);
        b = true;
        try {
            Q(E, F);
        } finally {
            d();
        }
    }

    void add(r_2 fragment, int containerId) {
        if (fragment.y_3) {
            return;
        }
        fragment.F = this;
        fragment.G = p;
        fragment.y_3 = true;
        c.b.put(fragment.s, new FragmentStateManager(fragment));
        fragment.n = 1;
        fragment.v(fragment.o);
        LayoutInflater inflater = LayoutInflater.from(p.activity);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).showDialog(inflater);
        } else {
            ViewGroup container = containerId != 0 ? (ViewGroup) p.activity.findViewById(containerId) : null;
            View view = fragment.w(inflater, container);
            fragment.S = view;
            if (view != null && container != null) {
                container.addView(view);
            }
        }
        fragment.n = 5;
        if (resumed) {
            fragment.n = 7;
            fragment.C();
        }
    }

    void remove(r_2 fragment) {
        if (!fragment.y_3) {
            return;
        }
        if (fragment.n == 7) {
            fragment.B();
        }
        View view = fragment.S;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        c.b.remove(fragment.s);
        fragment.y_3 = false;
        fragment.n = -1;
        fragment.S = null;
        fragment.F = null;
        fragment.G = null;
    }

    void dispatchResume() {
        resumed = true;
        for (FragmentStateManager state : new ArrayList<>(c.b.values())) {
            if (state != null && state.c.n < 7) {
                state.c.n = 7;
                state.c.C();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (FragmentStateManager state : new ArrayList<>(c.b.values())) {
            if (state != null && state.c.n == 7) {
                state.c.B();
                state.c.n = 5;
            }
        }
    }

    void dispatchDestroy() {
        C = true;
        for (FragmentStateManager state : new ArrayList<>(c.b.values())) {
            if (state != null && state.c instanceof DialogFragment) {
                DialogFragment dialog = (DialogFragment) state.c;
                if (dialog.dialog != null && dialog.dialog.isShowing()) {
                    dialog.t0 = true;
                    dialog.dialog.dismiss();
                }
            }
        }
    }
}
