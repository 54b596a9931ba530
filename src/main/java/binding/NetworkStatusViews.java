/*
 * Looks up the network-status tab's views once from an already inflated layout and keeps them,
 * together with the owning fragment, in final fields. Listeners and the fragment can then reach
 * everything through one object. findViewById returns null for an id that is absent, so a missing
 * button would throw in the constructor.
 */
package binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.wifi.ui.NetworkStatusClickListener;
import app.wifi.ui.NetworkStatusFragment;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Views of the network-status tab (network_status_tab1). Wires the refresh button (action 0) and
 * the refresh-rate button (action 1).
 */
public final class NetworkStatusViews {
    public final NetworkStatusFragment owner;
    public final ListView networkList;
    public final TextView intervalText;
    public final TextView networkCountText;
    public final TextView connectedText;
    public final TextView ipText;
    public final TextView speedText;

    public NetworkStatusViews(NetworkStatusFragment fragment, View view) {
        this.owner = fragment;
        this.networkList = (ListView) view.findViewById(R.id.ns_network_list);
        this.intervalText = (TextView) view.findViewById(R.id.ns_interval_text);
        this.networkCountText = (TextView) view.findViewById(R.id.ns_count_text);
        this.connectedText = (TextView) view.findViewById(R.id.ns_connected_text);
        this.ipText = (TextView) view.findViewById(R.id.ns_ip_text);
        this.speedText = (TextView) view.findViewById(R.id.ns_speed_text);
        // The listeners receive this holder while it is still being constructed. All fields are
        // assigned above, and the listeners only read the holder when clicked, so they see it
        // complete.
        view.findViewById(R.id.ns_refresh_button).setOnClickListener(new NetworkStatusClickListener(this, 0));
        view.findViewById(R.id.ns_refresh_rate_button).setOnClickListener(new NetworkStatusClickListener(this, 1));
    }
}
