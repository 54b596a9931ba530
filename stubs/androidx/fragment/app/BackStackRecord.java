// Stand-in for AndroidX BackStackRecord (a fragment transaction): add and remove ops, run by its FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager mManager;
    public boolean mAddToBackStack;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    /** opcmd 1 adds the fragment into the container with that id (0 = no container). */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        ops.add(new Object[]{opcmd, fragment, containerViewId, tag});
    }

    public BackStackRecord remove(Fragment fragment) {
        ops.add(new Object[]{3, fragment, 0, null});
        return this;
    }

    /** Queues this record for execution. */
    public boolean generateOps(ArrayList records, ArrayList isRecordPop) {
        records.add(this);
        isRecordPop.add(Boolean.FALSE);
        return true;
    }

    /** Runs the ops on the main thread after the current message. */
    public int commitInternal(boolean allowStateLoss) {
        mManager.enqueue(this);
        // Always -1, and mAddToBackStack is ignored; AndroidX returns the back stack index when
        // the record is added to the back stack.
        return -1;
    }
}
