// Stand-in for AndroidX FragmentStateManager: one active fragment and its saved state.
package androidx.fragment.app;

import android.os.Bundle;

public class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        this.mFragment = fragment;
    }

    public Bundle saveState() {
        // Copies the stored bundle; AndroidX has the fragment save its state afresh.
        return mFragment.mSavedFragmentState != null ? new Bundle(mFragment.mSavedFragmentState) : new Bundle();
    }
}
