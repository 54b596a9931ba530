/*
 * Handles clicks on the network-status tab's buttons and reaches the tab through the shared
 * NetworkStatusViews holder's owner fragment. The refresh action calls straight into the fragment.
 * The picker path builds an AlertDialog on the fragment's activity that lists the option labels.
 * It hands the matching value strings to RefreshRateDialogListener, which applies whichever row is
 * chosen.
 */
package app.wifi.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import dialog.RefreshRateDialogListener;

import binding.NetworkStatusViews;

import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * One listener class serves several buttons. Action 0 refreshes the list; any other value opens
 * the refresh-rate picker.
 */
public final class NetworkStatusClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. NetworkStatusViews creates one listener with 0 and one with 1, and
     * the switch sends every non-zero value to the picker.
     */
    public final int action;
    public final NetworkStatusViews holder;

    public NetworkStatusClickListener(NetworkStatusViews views, int action) {
        this.action = action;
        holder = views;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                holder.owner.refreshNetworks();
                return;
            default:
                final Fragment fragment = holder.owner;

                // Both arrays are read together: the dialog shows the options, and the values go
                // to the listener for the chosen row.
                final String[] refreshValuesArray = fragment.getResources().getStringArray(R.array.pref_refresh_rate_values);
                // The dialog reports the clicked row's index, and the listener uses that index
                // directly on the values array. Both resources must therefore list the same number
                // of rows in the same order.
                final String[] refreshOptionsArray = fragment.getResources().getStringArray(R.array.pref_refresh_rate_options);


                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(R.string.ns_title_dialog_refresh_rate);
                // Row 1 is always preselected, whatever rate is currently in use.
                builder.setSingleChoiceItems(refreshOptionsArray, 1, new RefreshRateDialogListener(2, fragment, refreshValuesArray));
                builder.show();
                return;
        }
    }
}
