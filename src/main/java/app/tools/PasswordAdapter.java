/*
 * Shows a list of password strings in a BaseAdapter, one pwd_item row per entry, with click
 * listeners on each row's copy and save views. getView ignores convertView and builds a fresh row
 * and PasswordRowHolder every time. It uses the static inflater, which the constructor sets, so an
 * adapter must be built before any row is drawn. getItem returns the position itself rather than
 * the stored string.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.PasswordRowHolder;
import app.model.DatabaseHelper;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.PasswordGeneratorActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

public final class PasswordAdapter extends BaseAdapter {
    public final ArrayList passwords;
    public final Context context;
    public final DatabaseHelper dbHelper;
    public static LayoutInflater inflater = null;

    public PasswordAdapter(PasswordGeneratorActivity activity, ArrayList passwords) {
        this.passwords = passwords;
        this.context = activity;
        // Each adapter opens its own DatabaseHelper on the activity.
        this.dbHelper = new DatabaseHelper(activity, 1);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.passwords.size();
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PasswordRowHolder holder = new PasswordRowHolder(20);
        View view = inflater.inflate(R.layout.pwd_item, null);
        holder.passwordText = (TextView) view.findViewById(R.id.textView1);
        holder.copyButton = (TextView) view.findViewById(R.id.imageView1);
        holder.saveButton = (TextView) view.findViewById(R.id.save);
        // The copy view gets listener mode 0 and the save view mode 1. A failure while filling the
        // row, such as a position past the list or an item that is not a CharSequence, is printed
        // and the partly filled row is still returned.
        try {
            ((TextView) holder.passwordText).setText((CharSequence) this.passwords.get(position));
            ((TextView) holder.copyButton).setOnClickListener(new PasswordRowClickListener(this, holder, 0));
            ((TextView) holder.saveButton).setOnClickListener(new PasswordRowClickListener(this, holder, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
