/*
 * Turns each WifiItem into one wifi_list_row. onCreateViewHolder inflates the row and caches its
 * views in a WifiHolder. onBindViewHolder then writes the item at that position into those views,
 * adding units and labels. The list is held, not copied, so sorting or refilling it elsewhere
 * changes the rows once the adapter is notified.
 */
package wifi.monitor.wifi.analyser.signal.strength.wifiList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Rows of the available Wi-Fi list, one per WifiItem, in the order of the list passed in.
 */
public final class WifiAdapter extends RecyclerView.Adapter {

    public final ArrayList<WifiItem> items;

    public WifiAdapter(ArrayList<WifiItem> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiHolder row = (WifiHolder) holder;
        WifiItem item = items.get(position);
        row.nameText.setText(item.name);
        // frequency and channel are already Strings and print as given, so "2437" becomes "2437
        // MHz" and "6" becomes "Channel 6".
        row.frequencyText.setText(item.frequency + " MHz");
        row.channelText.setText("Channel " + item.channel);
        row.securityText.setText(item.security);
        // level is in dBm, so -67 shows as "-67 dBm".
        row.levelText.setText(item.level + " dBm");
        // percent feeds both the label and the bar, so the two always show the same number.
        row.percentText.setText(item.percent + "%");
        row.percentBar.setProgress(item.percent);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new WifiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wifi_list_row, null, false));
    }

    /**
     * Holds the seven views of one row, so each bind only sets text and progress without searching
     * the layout again.
     */
    public static final class WifiHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView frequencyText;
        public final TextView channelText;
        public final TextView securityText;
        public final TextView levelText;
        public final TextView percentText;
        public final ProgressBar percentBar;

        public WifiHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.wl_name);
            frequencyText = (TextView) view.findViewById(R.id.wl_frequency);
            channelText = (TextView) view.findViewById(R.id.wl_channel);
            securityText = (TextView) view.findViewById(R.id.wl_security);
            levelText = (TextView) view.findViewById(R.id.wl_level);
            percentText = (TextView) view.findViewById(R.id.wl_percent);
            percentBar = (ProgressBar) view.findViewById(R.id.wl_percent_bar);
        }
    }
}
