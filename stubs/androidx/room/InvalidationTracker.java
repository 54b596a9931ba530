// Stand-in for Room InvalidationTracker (used only by unreachable code).
package androidx.room;

import android.database.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Set;

public class InvalidationTracker {
    public RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final ArrayList observerMap = new ArrayList();
    public SQLiteStatement cleanupStatement;

    public boolean ensureInitialization() {
        // Always false in this stub; Room returns true once the database is open and the tracker
        // is set up.
        return false;
    }

    // Stand-in for Room's InvalidationTracker.ObserverWrapper (used only by unreachable code).
    public static abstract class ObserverWrapper {
        public abstract void notifyByTableInvalidStatus(Set invalidatedTableIds);
    }
}
