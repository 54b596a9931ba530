package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStateManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

import strings.StringConcat;

/**
 * Pager adapter with one live fragment and one saved state per position. Adds and removes are
 * collected in curTransaction until finishUpdate() runs it. instantiateItem() creates fragments
 * only for position 0 (PrivacyPolicyFragment) and position 1 (PermissionFragment).
 */
public final class PrivacyPagerAdapter extends PagerAdapter {
    public boolean isExecutingTransaction;
    public BackStackRecord curTransaction = null;
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    public final CharSequence[] titles;
    public final int count;

    public PrivacyPagerAdapter(FragmentManager fragmentManager, CharSequence[] titles, int count) {
        this.fragmentManager = fragmentManager;
        this.titles = titles;
        this.count = count;
    }

    /**
     * Removes the page at position and saves its state first, so a later instantiateItem() for the same position
     * restores it.
     */
    @Override
    public final void destroyItem(int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.curTransaction = new BackStackRecord(manager);
        }
        ArrayList savedStates;
        // Pads savedStates with nulls so that set(position) below cannot throw
        // IndexOutOfBoundsException. For example, size 0 and position 1 gives two entries.
        while (true) {
            savedStates = this.savedStates;
            if (savedStates.size() > position) {
                break;
            }
            savedStates.add(null);
        }
        Fragment.SavedState savedState = null;
        // State is captured only when fragment.mHost is non-null and mAdded is set. Otherwise null is
        // stored and the page is later created fresh.
        if (fragment.mHost != null && fragment.mAdded) {
            FragmentManager manager = this.fragmentManager;
            String who = fragment.mWho;
            FragmentStateManager stateManager = manager.mFragmentStore.mActive.get(who);
            // The manager must hold this exact fragment under its id. Otherwise the error goes to
            // throwException and the method does not return normally.
            if (stateManager == null || !stateManager.mFragment.equals(fragment)) {
                manager.throwException(new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager"));
                throw null;
            }
            Fragment stateFragment = stateManager.mFragment;
            if (stateFragment.mState > -1) {
                Bundle state = stateManager.saveState();
                if (state != null) {
                    savedState = new Fragment.SavedState(state);
                }
            }
        }
        savedStates.set(position, savedState);
        // fragments must already have an entry at position (instantiateItem() pads it), or set() throws.
        this.fragments.set(position, null);
        this.curTransaction.remove(fragment);
        // Forgetting the removed fragment keeps setPrimaryItem() from toggling it later.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    /**
     * Executes the pending transaction synchronously. isExecutingTransaction blocks a nested run
     * while one is in progress.
     */
    @Override
    public final void finishUpdate() {
        BackStackRecord transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.isExecutingTransaction) {
                // Runs the pending transaction right away.
                try {
                    this.isExecutingTransaction = true;
                    // A transaction already flagged mAddToBackStack is rejected rather than run twice.
                    if (transaction.mAddToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    FragmentManager manager = transaction.mManager;
                    // The transaction only executes when manager.mHost is set and mDestroyed is false.
                    if (manager.mHost != null && !manager.mDestroyed) {
                        manager.ensureExecReady(true);
                        transaction.generateOps(manager.mTmpRecords, manager.mTmpIsPop);
                        manager.mExecutingActions = true;
                        try {
                            manager.removeRedundantOperationsAndExecute(manager.mTmpRecords, manager.mTmpIsPop);
                        } finally {
                            // cleanupExec() is in a finally block so it runs even if
                            // removeRedundantOperationsAndExecute throws.
                            manager.cleanupExec();
                        }
                        manager.updateOnBackPressedCallbackEnabled();
                        if (manager.mHavePendingDeferredStart) {
                            manager.mHavePendingDeferredStart = false;
                            manager.startPendingDeferredFragments();
                        }
                        manager.mFragmentStore.mActive.values().removeAll(Collections.singleton(null));
                    }
                } finally {
                    this.isExecutingTransaction = false;
                }
            }
            // Cleared in every case, including when nothing was executed above.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    /**
     * titles needs at least count entries, or this throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    /**
     * Returns the cached fragment for position when there is one. Otherwise it creates the page,
     * restores any saved state, and adds it to the pending transaction.
     */
    @Override
    public final Fragment instantiateItem(ViewGroup viewGroup, int position) {
        Fragment fragment;
        Fragment existing;
        ArrayList fragments = this.fragments;
        if (fragments.size() > position && (existing = (Fragment) fragments.get(position)) != null) {
            return existing;
        }
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.curTransaction = new BackStackRecord(manager);
        }
        if (position != 0) {
            if (position == 1) {
                fragment = new PermissionFragment();
            } else {
                fragment = null;
            }
        } else {
            fragment = new PrivacyPolicyFragment();
        }
        ArrayList savedStates = this.savedStates;
        if (savedStates.size() > position) {
            Fragment.SavedState savedState = (Fragment.SavedState) savedStates.get(position);
            if (savedState != null) {
                // Saved state is only applied while mFragmentManager is unset. Otherwise an exception is thrown.
                if (fragment.mFragmentManager != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                Bundle bundle = savedState.mState;
                fragment.mSavedFragmentState = bundle;
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // New pages start with setMenuVisibility(false) and setUserVisibleHint(false).
        // setPrimaryItem() sets both to true for the primary page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.set(position, fragment);
        // Adds the fragment to the container by the view's id, which startUpdate() requires to be set.
        this.curTransaction.doAddOp(viewGroup.getId(), fragment, null, 1);
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }

    /**
     * Restores what saveState() wrote. "states" rebuilds savedStates, and each key of the form "f" plus an
     * index maps a page to a fragment id. "f1", for example, goes to index 1. Other keys, such as
     * "states", are skipped.
     */
    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList savedStates = this.savedStates;
            savedStates.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (parcelableArray != null) {
                for (int index = 0; index < parcelableArray.length; index++) {
                    savedStates.add((Fragment.SavedState) parcelableArray[index]);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // A key that starts with "f" but has no number after it throws
                    // NumberFormatException.
                    int position = Integer.parseInt(key.substring(1));
                    FragmentManager manager = this.fragmentManager;
                    String who = bundle.getString(key);
                    Fragment fragment = null;
                    if (who != null) {
                        Fragment found = manager.findActiveFragment(who);
                        // If the manager no longer knows a stored id, the error goes to throwException and the
                        // restore stops.
                        if (found == null) {
                            manager.throwException(new IllegalStateException("Fragment no longer exists for key " + key + ": unique id " + who));
                            throw null;
                        }
                        fragment = found;
                    }
                    if (fragment != null) {
                        while (fragments.size() <= position) {
                            fragments.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        fragments.set(position, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(key));
                    }
                }
            }
        }
    }

    /**
     * Returns null when there are no saved states and no fragment qualifies. Only fragments with mHost
     * non-null and mAdded set are recorded by id.
     */
    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList savedStates = this.savedStates;
        if (savedStates.size() > 0) {
            Bundle statesBundle = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(states);
            statesBundle.putParcelableArray("states", states);
            bundle = statesBundle;
        } else {
            bundle = null;
        }
        int index = 0;
        while (true) {
            ArrayList fragments = this.fragments;
            if (index >= fragments.size()) {
                return bundle;
            }
            Fragment fragment = (Fragment) fragments.get(index);
            if (fragment != null) {
                if (fragment.mHost != null && fragment.mAdded) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // The key must read back in restoreState() as "f" followed by the index, for example "f0"
                    // for page 0.
                    String key = StringConcat.concat("f", index);
                    FragmentManager manager = this.fragmentManager;
                    if (fragment.mFragmentManager != manager) {
                        manager.throwException(new IllegalStateException("Fragment " + fragment + " is not currently in the FragmentManager"));
                        throw null;
                    }
                    bundle.putString(key, fragment.mWho);
                }
            }
            index++;
        }
    }

    /**
     * Switches the primary page. The previous page gets setMenuVisibility(false) and
     * setUserVisibleHint(false), and the new one gets setMenuVisibility(true) and
     * setUserVisibleHint(true). Passing the current primary again does nothing.
     */
    @Override
    public final void setPrimaryItem(Object object) {
        Fragment fragment = (Fragment) object;
        Fragment previous = this.currentPrimary;
        if (fragment != previous) {
            if (previous != null) {
                previous.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    /**
     * The pager container must have an id because instantiateItem() adds fragments by that
     * id.
     */
    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        if (viewGroup.getId() != View.NO_ID) {
            return;
        }
        throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
}
