/*
 * Binds scan-result rows, each a six-string array, to the scan_result_row layout for a list and
 * reuses recycled views. Each column goes to its own TextView, frequency and level get unit
 * suffixes, and the last column shows or hides a connected marker.
 */
package network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Rows of the network-status list. Each row is {BSSID, SSID, capabilities, frequency, level,
 * "1" when connected else "0"}.
 */
public final class ScanResultAdapter extends ArrayAdapter<String[]> {

    public ScanResultAdapter(Context context, List<String[]> rows) {
        super(context, R.layout.scan_result_row, rows);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is. A new row is inflated with attachToRoot false because
        // the list adds it to the parent itself.
        View row = view != null ? view
                : LayoutInflater.from(getContext()).inflate(R.layout.scan_result_row, parent, false);
        // Every array needs at least six entries, or indexing throws. For example, frequency
        // "2437" shows as "2437 MHz" and level "-55" as "-55 dBm".
        String[] details = getItem(position);
        ((TextView) row.findViewById(R.id.sr_bssid)).setText(details[0]);
        ((TextView) row.findViewById(R.id.sr_ssid)).setText(details[1]);
        ((TextView) row.findViewById(R.id.sr_security)).setText(details[2]);
        ((TextView) row.findViewById(R.id.sr_frequency)).setText(details[3] + " MHz");
        ((TextView) row.findViewById(R.id.sr_level)).setText(details[4] + " dBm");
        // Any value other than "1", including null, hides the marker. GONE also removes the space
        // it would take.
        row.findViewById(R.id.sr_connected).setVisibility("1".equals(details[5]) ? View.VISIBLE : View.GONE);
        return row;
    }
}
