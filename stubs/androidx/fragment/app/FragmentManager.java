// Stand-in for AndroidX FragmentManager (only the members this app calls): runs BackStackRecords, attaching
// each added fragment's onCreateView(inflater, container) view into the activity's view with the container id, and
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
    /** AndroidX's FragmentStore: mActive maps a fragment's mWho to its state manager. */
    public static class Store {
        public final HashMap<String, FragmentStateManager> mActive = new HashMap<>();
    }

    public final Store mFragmentStore = new Store();
    public final FragmentActivity.HostCallbacks mHost;
    public boolean mDestroyed;
    public boolean mExecutingActions;
    public boolean mHavePendingDeferredStart;
    public final ArrayList mTmpRecords = new ArrayList();
    public final ArrayList mTmpIsPop = new ArrayList();
    boolean resumed;

    public FragmentManager(FragmentActivity.HostCallbacks host) {
        this.mHost = host;
    }

    public void throwException(RuntimeException ex) {
        throw ex;
    }

    public void ensureExecReady(boolean allowStateLoss) {
        if (mExecutingActions) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
    }

    /**
     * Runs every op in its order, with no merging of redundant ops as AndroidX does; any command
     * other than 3 is taken as an add.
     */
    public void removeRedundantOperationsAndExecute(ArrayList records, ArrayList isRecordPop) {
        for (Object record : records) {
            for (Object[] op : ((BackStackRecord) record).ops) {
                int cmd = (Integer) op[0];
                Fragment fragment = (Fragment) op[1];
                if (cmd == 3) {
                    remove(fragment);
                } else {
                    add(fragment, (Integer) op[2]);
                }
            }
        }
    }

    public void cleanupExec() {
        mExecutingActions = false;
        mTmpIsPop.clear();
        mTmpRecords.clear();
    }

    /**
     * Does nothing in this stub; AndroidX turns its back-press callback on or off from the back
     * stack and pending actions.
     */
    public void updateOnBackPressedCallbackEnabled() {
    }

    /**
     * Does nothing in this stub; AndroidX moves fragments whose start was deferred up to their
     * state.
     */
    public void startPendingDeferredFragments() {
    }

    public Fragment findActiveFragment(String who) {
        FragmentStateManager state = mFragmentStore.mActive.get(who);
        return state == null ? null : state.mFragment;
    }

    void enqueue(final BackStackRecord record) {
        new Handler(Looper.getMainLooper()).post(() -> execNow(record));
    }

    void execNow(BackStackRecord record) {
        if (mDestroyed) {
            return;
        }
        ensureExecReady(true);
        record.generateOps(mTmpRecords, mTmpIsPop);
        mExecutingActions = true;
        try {
            removeRedundantOperationsAndExecute(mTmpRecords, mTmpIsPop);
        } finally {
            cleanupExec();
        }
    }

    /**
     * Goes from created straight to started, or resumed, in one call; AndroidX also runs the
     * attach, view-created and start callbacks, which this stub skips.
     */
    void add(Fragment fragment, int containerId) {
        if (fragment.mAdded) {
            return;
        }
        fragment.mFragmentManager = this;
        fragment.mHost = mHost;
        fragment.mAdded = true;
        mFragmentStore.mActive.put(fragment.mWho, new FragmentStateManager(fragment));
        fragment.mState = 1;
        fragment.onCreate(fragment.mSavedFragmentState);
        LayoutInflater inflater = LayoutInflater.from(mHost.activity);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).showDialog(inflater);
        } else {
            ViewGroup container = containerId != 0 ? (ViewGroup) mHost.activity.findViewById(containerId) : null;
            View view = fragment.onCreateView(inflater, container);
            fragment.mView = view;
            if (view != null && container != null) {
                container.addView(view);
            }
        }
        fragment.mState = 5;
        if (resumed) {
            fragment.mState = 7;
            fragment.onResume();
        }
    }

    void remove(Fragment fragment) {
        if (!fragment.mAdded) {
            return;
        }
        if (fragment.mState == 7) {
            fragment.onPause();
        }
        View view = fragment.mView;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mFragmentStore.mActive.remove(fragment.mWho);
        fragment.mAdded = false;
        fragment.mState = -1;
        fragment.mView = null;
        fragment.mFragmentManager = null;
        fragment.mHost = null;
    }

    void dispatchResume() {
        resumed = true;
        for (FragmentStateManager state : new ArrayList<>(mFragmentStore.mActive.values())) {
            if (state != null && state.mFragment.mState < 7) {
                state.mFragment.mState = 7;
                state.mFragment.onResume();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (FragmentStateManager state : new ArrayList<>(mFragmentStore.mActive.values())) {
            if (state != null && state.mFragment.mState == 7) {
                state.mFragment.onPause();
                state.mFragment.mState = 5;
            }
        }
    }

    /**
     * Only closes showing dialogs; AndroidX also moves every fragment to destroyed.
     */
    void dispatchDestroy() {
        mDestroyed = true;
        for (FragmentStateManager state : new ArrayList<>(mFragmentStore.mActive.values())) {
            if (state != null && state.mFragment instanceof DialogFragment) {
                DialogFragment dialog = (DialogFragment) state.mFragment;
                if (dialog.dialog != null && dialog.dialog.isShowing()) {
                    dialog.mDismissed = true;
                    dialog.dialog.dismiss();
                }
            }
        }
    }
}
