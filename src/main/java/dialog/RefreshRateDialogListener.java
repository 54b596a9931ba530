/*
 * Applies a chosen refresh rate to the network-status tab. The picked row's value string is parsed
 * as seconds and written to the fragment's two interval fields. The tab is then cycled through
 * onPause and onResume, refreshed at once, and the dialog is closed.
 */
package dialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.wifi.ui.NetworkStatusFragment;

/**
 * The refresh-rate choice of the network-status tab: values[which] is the interval in seconds.
 * The timer is restarted with the new interval. kind is not read.
 */
public final class RefreshRateDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final String[] values;

    public RefreshRateDialogListener(int kind, Fragment fragment, String[] values) {
        this.kind = kind;
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NetworkStatusFragment statusFragment = (NetworkStatusFragment) fragment;
        // The fragment must be a NetworkStatusFragment, and each value must be a decimal integer
        // or parseInt throws. For example, "5" sets 5 seconds and an interval of 5000 ms.
        int seconds = Integer.parseInt(values[which]);
        statusFragment.mNSRefreshRateSeconds = seconds;
        statusFragment.mScanInterval = seconds * 1000;
        // Pause and resume the tab: the receiver and the timer start again with the new interval
        statusFragment.onPause();
        statusFragment.onResume();
        statusFragment.refreshNetworks();
        dialog.dismiss();
    }
}
