// Stand-in for Room FrameworkSQLiteDatabase (used only by unreachable code).
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

public class FrameworkSQLiteDatabase {
    public SQLiteDatabase sqliteDatabase;

    /**
     * Does nothing in this stub; the framework class begins a transaction on sqliteDatabase.
     */
    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
