// Stand-in for the WorkManager WorkConstraintsTracker (used only by unreachable code).
package constraints;

import android.content.Context;

import java.util.Collection;

public class ConstraintsTracker {
    public ConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(Collection workSpecs) {
    }

    public boolean areConstraintsMet(String workSpecId) {
        return false;
    }
}
