// Stand-in for Room InvalidationTracker (used only by unreachable code).
package db;

import android.database.sqlite.SQLiteStatement;

import database.BaseDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TableInvalidationTracker {
    public BaseDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final ArrayList observerMap = new ArrayList();
    public SQLiteStatement cleanupStatement;

    public boolean ensureInitialized() {
        return false;
    }
}
