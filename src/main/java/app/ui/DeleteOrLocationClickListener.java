/*
 * Handles the delete buttons of the saved-password and speed-test lists and the location dialog's
 * OK. For a delete, first is the ResultsAdapter and second the row's ViewHolder. The row's current
 * position picks the item, its id removes the table row, and then the item leaves the list. For
 * OK, first is the MainActivity and second the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.model.SavedPassword;
import app.model.SpeedTestResult;
import app.tools.ResultsAdapter;

import wifi.monitor.wifi.analyser.signal.strength.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's click listener, chosen by kind: 3 deletes a saved password, 4 deletes a speed-test
 * result (each from its table and from the list on screen), 5 is the location dialog's OK.
 */
public final class DeleteOrLocationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeleteOrLocationClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 3:
            case 4: {
                ResultsAdapter adapter = (ResultsAdapter) this.first;
                // Read at click time, since earlier deletions shift rows; a holder no longer bound
                // reports -1 (NO_POSITION), which the check below ignores.
                int position = ((RecyclerView.ViewHolder) this.second).getAdapterPosition();
                if (position < 0 || position >= adapter.items.size()) {
                    return;
                }
                Object item = adapter.items.get(position);
                if (this.kind == 3) {
                    adapter.dbHelper.getWritableDatabase().delete("tbl_savePassword", "id = ?",
                            new String[]{String.valueOf(((SavedPassword) item).id)});
                } else {
                    adapter.dbHelper.getWritableDatabase().delete("tbl_SpeedTest", "id = ?",
                            new String[]{String.valueOf(((SpeedTestResult) item).id)});
                }
                // The database row goes first and the list item second; the whole list is then
                // redrawn.
                adapter.items.remove(position);
                adapter.mObservable.notifyChanged();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.first;
                // Opens the system location settings on top of the activity, then closes the
                // dialog.
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                ((Dialog) this.second).dismiss();
                return;
            }
        }
    }
}
