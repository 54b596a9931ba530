/*
 * Looks up the channel-interference tab's views once from the inflated layout and keeps them in
 * final fields. The fragment and its scan receiver then reach them without repeated findViewById
 * calls.
 */
package views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.wifi.ui.ChannelInterferenceFragment;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Views of the channel-interference tab (channel_interference_tab1).
 */
public final class ChannelInterferenceViews {
    public final ChannelInterferenceFragment owner;
    /**
     * Holds the chart. ScanResultReceiver empties it before every channel refresh.
     */
    public final LinearLayout graphLayout;
    public final TextView recommendedText;
    public final ListView channelList;
    public final TextView valuationText;
    public final ProgressBar valuationBar;
    public final TextView connectedText;
    public final TextView channelText;
    public final TextView networksOnChannelText;

    /**
     * view must be the inflated tab layout. Any id it lacks leaves that field null, and a missing
     * valuation bar makes setMax throw NullPointerException.
     */
    public ChannelInterferenceViews(ChannelInterferenceFragment fragment, View view) {
        this.owner = fragment;
        this.graphLayout = (LinearLayout) view.findViewById(R.id.ci_graph_layout);
        this.recommendedText = (TextView) view.findViewById(R.id.ci_recommended_text);
        this.channelList = (ListView) view.findViewById(R.id.ci_channel_list);
        this.valuationText = (TextView) view.findViewById(R.id.ci_valuation_text);
        this.valuationBar = (ProgressBar) view.findViewById(R.id.ci_valuation_bar);
        // The valuation bar shows the 0-100 average rating of the connected channel
        this.valuationBar.setMax(100);
        this.connectedText = (TextView) view.findViewById(R.id.ci_connected_text);
        this.channelText = (TextView) view.findViewById(R.id.ci_channel_text);
        this.networksOnChannelText = (TextView) view.findViewById(R.id.ci_networks_on_channel_text);
    }
}
