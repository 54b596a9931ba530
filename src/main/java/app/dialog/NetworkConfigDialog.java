/*
 * Shows a dialog of repeated name and host-count rows, and sends the parsed rows to the target
 * VlsmFragment when the calculate button is pressed. onCreateView inflates the layout and one
 * starting row, and the add button appends more rows to the same container. giveSubnets walks
 * every row in that container and builds two parallel lists from the rows whose count parses, then
 * closes the dialog. The rows field is shared between the two methods, so giveSubnets depends on
 * onCreateView having run first.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.subnet.VlsmFragment;
import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Asks for the subnets of a VLSM plan (a name and the hosts each needs) and hands them to its
 * target fragment, the VLSM tab. Rows without a host count are left out; an unnamed row is named
 * by its place.
 */
public class NetworkConfigDialog extends DialogFragment {
    /**
     * Container of subnet rows. Every child must hold both EditTexts, because giveSubnets looks
     * them up on each child.
     */
    public LinearLayout rows;

    public NetworkConfigDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_network_config, container, false);
        this.rows = (LinearLayout) v.findViewById(R.id.subnetRows);
        // With attachToRoot set to true the row is added to rows directly, so the dialog opens
        // with one empty row.
        inflater.inflate(R.layout.subnet_row, this.rows, true);
        v.findViewById(R.id.addSubnetButton).setOnClickListener(view -> inflater.inflate(R.layout.subnet_row, this.rows, true));
        v.findViewById(R.id.cancelSubnetsButton).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.calculateSubnetsButton).setOnClickListener(view -> giveSubnets());
        return v;
    }

    /**
     * Builds names and hosts as parallel lists: a name is added only after its count has parsed,
     * so index k of one matches index k of the other. Example: the rows ("", "50"), ("LAN", "")
     * and ("Lab", "20") give names [Subnet 1, Lab] and hosts [50, 20].
     */
    public void giveSubnets() {
        List<String> names = new ArrayList<>();
        List<Integer> hosts = new ArrayList<>();
        for (int i = 0; i < this.rows.getChildCount(); i++) {
            View row = this.rows.getChildAt(i);
            String name = ((EditText) row.findViewById(R.id.subnetNameEditText)).getText().toString().trim();
            String count = ((EditText) row.findViewById(R.id.subnetHostsEditText)).getText().toString().trim();
            if (count.isEmpty()) {
                continue;
            }
            try {
                hosts.add(Integer.parseInt(count));
            } catch (NumberFormatException e) {
                // A count such as "12a", or one beyond int range, is dropped just like an empty
                // one. A negative count such as "-5" parses and is kept.
                continue;
            }
            names.add(name.isEmpty() ? "Subnet " + (i + 1) : name);
        }
        Fragment target = getTargetFragment();
        // Nothing is sent unless at least one row parsed and the target is a VlsmFragment with
        // request code 1. The dialog closes in every case.
        if (this.mTargetRequestCode == 1 && target instanceof VlsmFragment && !hosts.isEmpty()) {
            ((VlsmFragment) target).showSubnets(names, hosts);
        }
        dismiss();
    }
}
