/*
 * Binds one list row per channel of the interference table. The fragment supplies an ArrayList of
 * String arrays, and this adapter inflates or reuses a row view, then fills its three text views
 * and its progress bar from the array at the requested position. Each array holds, in order, the
 * channel number, the channel score, the number of networks on that channel and the neighbourhood
 * average score, all as decimal strings. The fragment's resources supply the format strings.
 */
package app.wifi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import wifi.monitor.wifi.analyser.signal.strength.R;

// klasa adaptera listy kanałów
public final class ChannelInterferenceAdapter extends ArrayAdapter {
    /**
     * Used here only to reach getResources() for the row format strings.
     */
    public final ChannelInterferenceFragment fragment;
    public final Context context;
    public final List channelRows;

    /**
     * The same list is handed to ArrayAdapter, so getItem(position) reads these rows.
     */
    public ChannelInterferenceAdapter(ChannelInterferenceFragment channelInterferenceFragment, FragmentActivity activity, ArrayList channelRows) {
        super(activity, R.layout.channel_interference_listview, channelRows);
        this.channelRows = channelRows;
        this.context = activity;
        this.fragment = channelInterferenceFragment;
    }

    @Override // wypełnia wiersz listy danymi kanału
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // Inflates only when the ListView has no recycled row to offer; a recycled row keeps its
        // widgets, which are all overwritten below.
        if (convertView == null) {
            rowView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.channel_interference_listview, parent, false);
        } else {
            rowView = convertView;
        }
        TextView channelText = (TextView) rowView.findViewById(R.id.cia_channel_textview);
        TextView ratingText = (TextView) rowView.findViewById(R.id.cia_valuation_progressbar_textView);
        // valuation
        TextView averageText = (TextView) rowView.findViewById(R.id.cia_valuation_textview);
        TextView networkCountText = (TextView) rowView.findViewById(R.id.cia_number_of_networks_textview);
        ProgressBar progressBar = (ProgressBar) rowView.findViewById(R.id.cia_valuation_progressbar);
        // The fragment clamps scores to 0..100, so a max of 100 lets the score go straight onto
        // the bar.
        progressBar.setMax(100);
        for (int i = 0; i < this.channelRows.size(); i++) {
            // Integer.valueOf parses the strings, so a row holding a non-numeric entry would throw
            // NumberFormatException here.
            String[] row = (String[]) getItem(position);
            channelText.setText(String.format(this.fragment.getResources().getString(R.string.cia_channel), Integer.valueOf(row[0])));
            ratingText.setText(String.format(this.fragment.getResources().getString(R.string.cia_valuation_progressbar), Integer.valueOf(row[1])));
            // valuation
            averageText.setText(String.format(this.fragment.getResources().getString(R.string.cia_valuation_progressbar), Integer.valueOf(row[3])));
            networkCountText.setText(Integer.valueOf(row[2]).toString());
            progressBar.setProgress(Integer.valueOf(row[1]).intValue());
        }
        return rowView;
    }

}
