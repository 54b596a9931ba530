// Stand-in for AndroidX BackStackRecord (a fragment transaction): add and remove ops, run by its FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager p;
    /** mAddToBackStack. */
    public boolean g;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.p = manager;
    }

    /** doAddOp: opcmd 1 adds the fragment into the container with that id (0 = no container). */
    public void e(int containerViewId, r_2 fragment, String tag, int opcmd) {
        ops.add(new Object[]{opcmd, fragment, containerViewId, tag});
    }

    /** remove. */
    public BackStackRecord i(r_2 fragment) {
        ops.add(new Object[]{3, fragment, 0, null});
        return this;
    }

    /** generateOps: queues this record for execution. */
    public boolean a(ArrayList records, ArrayList isRecordPop) {
        records.add(this);
        isRecordPop.add(Boolean.FALSE);
        return true;
    }

    /** commitInternal: runs the ops on the main thread after the current message. */
    public int d(boolean allowStateLoss) {
        p.enqueue(this);
        return -1;
    }
}
