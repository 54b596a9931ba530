// Stand-in for WorkManager PreferenceDao (used only by unreachable code).
package prefs;

import database.BaseDatabase;

public class PreferenceStore {
    public BaseDatabase database;
    public final InsertAdapter insertAdapter = new InsertAdapter();

    public Long getLongValue(String key) {
        return null;
    }

    public static class InsertAdapter {
        public void insert(PreferenceEntry entry) {
        }
    }
}
