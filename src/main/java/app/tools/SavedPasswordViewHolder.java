/*
 * Caches the password text, date-time text and delete icon of an item_save_password row, so
 * ResultsAdapter can bind a SavedPassword and attach its delete listener without repeated lookups.
 */
package app.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import wifi.monitor.wifi.analyser.signal.strength.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedPasswordViewHolder extends RecyclerView.ViewHolder {

    public final TextView savedPasswordText;

    public final ImageView deleteButton;

    public final TextView dateTimeText;

    public SavedPasswordViewHolder(View view) {
        super(view);
        this.savedPasswordText = (TextView) view.findViewById(R.id.tvSaveLastPassword);
        this.dateTimeText = (TextView) view.findViewById(R.id.tvDateTime);
        this.deleteButton = (ImageView) view.findViewById(R.id.btnDeleteSavePassword);
    }
}
