// Stand-in for WorkManagerImpl (used only by unreachable code).
package runtime;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

public class WorkRuntime {
    public WorkDatabase workDatabase;

    public static WorkRuntime getInstance(Context context) {
        return null;
    }
}
