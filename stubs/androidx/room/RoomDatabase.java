// Stand-in for Room RoomDatabase (used only by unreachable code).
package androidx.room;

import android.database.Cursor;

import database.SqlQuery;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RoomDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final SupportSQLiteOpenHelper openHelper = new SupportSQLiteOpenHelper();
    public boolean writeAheadLogging;

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }

    public void assertNotSuspendingTransaction() {
    }

    /**
     * Returns null in this stub, and the transaction methods do nothing; Room runs the query and
     * returns its Cursor.
     */
    public Cursor query(SqlQuery query) {
        return null;
    }

    public static class SupportSQLiteOpenHelper {
        public Object getWritableDatabase() {
            return null;
        }
    }
}
