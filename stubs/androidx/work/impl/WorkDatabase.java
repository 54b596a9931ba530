// Stand-in for WorkManager WorkDatabase (used only by unreachable code).
package androidx.work.impl;

import database.BaseDatabase;

import model.WorkSpecRecord;

import prefs.PreferenceStore;

public class WorkDatabase extends BaseDatabase {
    // preferenceDao
    public PreferenceStore j() {
        return null;
    }

    public WorkSpecDao workSpecDao() {
        return null;
    }

    public static class WorkSpecDao {
        public WorkSpecRecord getWorkSpec(String id) {
            return null;
        }
    }
}
