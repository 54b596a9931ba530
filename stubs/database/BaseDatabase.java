// Stand-in for Room RoomDatabase (used only by unreachable code).
package database;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BaseDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper = new OpenHelper();
    public boolean writeAheadLogging;

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }

    public void assertOpen() {
    }

    public Cursor query(SqlQuery query) {
        return null;
    }

    public static class OpenHelper {
        public Object getDatabase() {
            return null;
        }
    }
}
