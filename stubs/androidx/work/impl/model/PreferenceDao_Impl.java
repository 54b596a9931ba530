// Stand-in for WorkManager PreferenceDao (used only by unreachable code).
package androidx.work.impl.model;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.Preference;

public class PreferenceDao_Impl {
    public RoomDatabase database;
    public final PreferenceDao_Impl.EntityInsertionAdapter insertAdapter = new PreferenceDao_Impl.EntityInsertionAdapter();

    public Long getLongValue(String key) {
        return null;
    }

    public static class EntityInsertionAdapter {
        public void insert(Preference entry) {
        }
    }
}
