// Stand-in for AndroidX FragmentStateManager: one active fragment and its saved state.
package androidx.fragment.app;

import android.os.Bundle;

public class FragmentStateManager {
    public final r_2 c;

    public FragmentStateManager(r_2 fragment) {
        this.c = fragment;
    }

    /** saveState. */
    public Bundle o() {
        return c.o != null ? new Bundle(c.o) : new Bundle();
    }
}
