// Stand-in for WorkManagerImpl (used only by unreachable code).
package androidx.work.impl;

import android.content.Context;

public class WorkManagerImpl {
    public WorkDatabase workDatabase;

    public static WorkManagerImpl getInstance(Context context) {
        return null;
    }
}
