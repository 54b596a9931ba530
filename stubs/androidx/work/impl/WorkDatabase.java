// Stand-in for WorkManager WorkDatabase (used only by unreachable code).
package androidx.work.impl;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.WorkSpec;

public class WorkDatabase extends RoomDatabase {
    /**
     * Both DAO getters give null here, unlike WorkManager.
     */
    public PreferenceDao_Impl preferenceDao() {
        return null;
    }

    public WorkSpecDao workSpecDao() {
        return null;
    }

    public static class WorkSpecDao {
        public WorkSpec getWorkSpec(String id) {
            return null;
        }
    }
}
