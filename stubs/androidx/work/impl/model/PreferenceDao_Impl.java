// Stand-in for WorkManager PreferenceDao_Impl, the Room-generated PreferenceDao (used only by unreachable code).
package androidx.work.impl.model;

import androidx.room.RoomDatabase;

public class PreferenceDao_Impl {
    public RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter = new EntityInsertionAdapter();

    /**
     * Always null here, unlike WorkManager, which reads the stored value.
     */
    public Long getLongValue(String key) {
        return null;
    }

    public static class EntityInsertionAdapter {
        public void insert(Preference entry) {
        }
    }
}
