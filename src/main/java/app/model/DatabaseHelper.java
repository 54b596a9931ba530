/*
 * Creates the SQLite schema for saved passwords and speed-test results the first time
 * wifi_tools.db is opened. Every column except the ids is stored as TEXT.
 */
package app.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: saved generated passwords (tbl_savePassword) and speed-test results
 * (tbl_SpeedTest). Readers take columns by position, so the column order below is fixed.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "wifi_tools.db";

    /**
     * The caller supplies the schema version. Raising it calls onUpgrade, which leaves the
     * existing tables as they are.
     */
    public DatabaseHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL("CREATE TABLE tbl_savePassword (id INTEGER PRIMARY KEY AUTOINCREMENT, last_password TEXT, date_time TEXT)");
        db.execSQL("CREATE TABLE tbl_SpeedTest (id INTEGER PRIMARY KEY AUTOINCREMENT, date_time TEXT, download TEXT,"
                + " network_type TEXT, ping TEXT, upload TEXT, network_name TEXT, host_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
