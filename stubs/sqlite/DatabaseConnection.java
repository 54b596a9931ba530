// Stand-in for Room FrameworkSQLiteDatabase (used only by unreachable code).
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseConnection {
    public SQLiteDatabase sqliteDatabase;

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
