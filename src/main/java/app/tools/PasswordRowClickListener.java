/*
 * Handles the two buttons on a password row. Both read the text shown in the holder's passwordText
 * at the moment of the click. Action 0 puts it on the system clipboard and shows a short toast.
 * Any other action stamps it with the current local date and time and inserts it into
 * tbl_savePassword through the adapter's dbHelper.
 */
package app.tools;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.PasswordRowHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Click handler for one password row. Action 0 copies the row's text to the clipboard. Any other
 * value inserts the text with a timestamp into tbl_savePassword.
 */
public final class PasswordRowClickListener implements View.OnClickListener {
    /**
     * 0 means copy; every other value means save.
     */
    public final int action;
    public final PasswordAdapter adapter;
    public final PasswordRowHolder holder;

    public PasswordRowClickListener(PasswordAdapter adapter, PasswordRowHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        PasswordRowHolder holder = this.holder;
        PasswordAdapter adapter = this.adapter;
        switch (this.action) {
            case 0:
                // The adapter's context supplies both the clipboard service and the toast.
                Context context = adapter.context;
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(((TextView) holder.passwordText).getText());
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Read again on each click, so a row whose text has changed saves the new text.
                String password = ((TextView) holder.passwordText).getText().toString();
                Calendar calendar = Calendar.getInstance();
                Date time = calendar.getTime();
                // If formatting throws, the row is still inserted, with an empty date_time.
                SimpleDateFormat simpleDateFormat = null;
                String format = "";
                try {
                    // Default locale, so month names follow the device language. Two spaces
                    // separate date and time.
                    simpleDateFormat = new SimpleDateFormat("dd MMM yyyy  hh:mm a");
                    // The pattern gives a two-digit day, short month name, four-digit year and a
                    // 12-hour time with an AM/PM marker.
                    format = simpleDateFormat.format(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The writable database comes from the adapter's helper on each save.
                SQLiteDatabase writableDatabase = adapter.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // Column names must match tbl_savePassword's schema; no other columns of the table
                // are set here.
                contentValues.put("last_password", password);
                contentValues.put("date_time", format);
                // Every click inserts a new row. Saving the same password twice gives two rows.
                writableDatabase.insert("tbl_savePassword", null, contentValues);
                return;
        }
    }
}
