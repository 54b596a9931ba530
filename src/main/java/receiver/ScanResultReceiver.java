/*
 * Broadcast receiver built for exactly one of two fragments. Each constructor leaves the other
 * field null, and onReceive chooses the refresh by which field is set.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.wifi.ui.ChannelInterferenceFragment;
import app.wifi.ui.ConnectionInfoFragment;

/**
 * Refreshes the connection-info or channel-interference tab when new scan results arrive.
 */
public final class ScanResultReceiver extends BroadcastReceiver {
    public final ChannelInterferenceFragment channelFragment;
    public final ConnectionInfoFragment connectionFragment;

    public ScanResultReceiver(ChannelInterferenceFragment fragment) {
        this.channelFragment = fragment;
        this.connectionFragment = null;
    }

    public ScanResultReceiver(ConnectionInfoFragment fragment) {
        this.channelFragment = null;
        this.connectionFragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A connection-info receiver refreshes that tab and returns, so it never touches the null
        // channelFragment.
        if (connectionFragment != null) {
            connectionFragment.refreshConnectionInfo();
            return;
        }
        // refreshChannels adds a new chart, so the previous one is removed first
        channelFragment.channelViews.graphLayout.removeAllViews();
        channelFragment.refreshChannels();
    }
}
