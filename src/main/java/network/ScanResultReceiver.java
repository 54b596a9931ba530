/*
 * A receiver tied to one NetworkStatusFragment. It ignores the intent's action and extras and asks
 * the fragment to rebuild its list on every broadcast it receives.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.wifi.ui.NetworkStatusFragment;

/**
 * Refreshes the network-status tab when new scan results arrive.
 */
public final class ScanResultReceiver extends BroadcastReceiver {
    public final NetworkStatusFragment fragment;

    public ScanResultReceiver(NetworkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.refreshNetworks();
    }
}
