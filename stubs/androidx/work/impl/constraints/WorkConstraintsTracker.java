// Stand-in for the WorkManager WorkConstraintsTracker (used only by unreachable code).
package androidx.work.impl.constraints;

import android.content.Context;

import java.util.Collection;

public class WorkConstraintsTracker {
    public WorkConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(Collection workSpecs) {
    }

    /**
     * Always false here, unlike WorkManager, which checks each constraint.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        return false;
    }
}
