/*
 * Handles the VLSM tab's two buttons. The clear button empties the four octet fields and the
 * prefix field, shows a snackbar and hides the result list. The calculate button joins the fields
 * into "a.b.c.d/p" in the fragment's netAddress. If that is valid, it adds a NetworkConfigDialog
 * to the fragment's FragmentManager with the fragment as its target and request code 1, the route
 * by which the subnets later come back to showSubnets().
 */
package app.subnet;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.dialog.NetworkConfigDialog;
import app.util.IpUtils;
import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.SubNetCalculator;

import com.google.android.material.snackbar.Snackbar;

public final class VlsmClickListener implements View.OnClickListener {
    /**
     * 0 selects clearing; every other value validates and opens the dialog. VlsmFragment builds
     * the calculate button with 1.
     */
    public final int mode;
    public final VlsmFragment fragment;

    /**
     * Mode 0 clears the inputs. Any other mode validates them and opens the network config dialog.
     */
    public VlsmClickListener(VlsmFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // i only serves as the index when clearing the octet fields.
        int i = 0;
        switch (this.mode) {
            case 0:
                EditText[] ipParts = this.fragment.ipParts;
                int length = ipParts.length;
                while (i < length) {
                    ipParts[i].setText("");
                    i++;
                }
                // Emptying the prefix field makes the VLSM PrefixWatcher run with empty text,
                // which returns at once without colouring the field.
                this.fragment.maskEdit.setText("");
                Snackbar message = Snackbar.make(view, "Clear");
                message.setAction();
                message.show();
                // netAddress is left as it was; only the list is hidden.
                this.fragment.resultView.setVisibility(View.INVISIBLE);
                return;
            default:
                VlsmFragment host = this.fragment;
                // netAddress is stored before validation, so it holds the text even when that text
                // is invalid.
                host.netAddress = host.ipParts[0].getText().toString() + "." + this.fragment.ipParts[1].getText().toString() + "." + this.fragment.ipParts[2].getText().toString() + "." + this.fragment.ipParts[3].getText().toString() + "/" + this.fragment.maskEdit.getText().toString();
                if (IpUtils.isValidNetwork(this.fragment.netAddress)) {
                    // Shows the dialog and sets this fragment as its target.
                    NetworkConfigDialog dialog = new NetworkConfigDialog();
                    FragmentManager fragmentManager = this.fragment.mFragmentManager;
                    String tag = this.fragment.getString(R.string.net_conf_dialog);
                    // These steps do what DialogFragment.show(manager, tag) does: flag the dialog
                    // as shown, add it under the net_conf_dialog tag and commit the transaction.
                    dialog.mDismissed = false;
                    dialog.mShownByMe = true;
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                    transaction.doAddOp(0, dialog, tag, 1);
                    // Like commit(), this only schedules the add, and it fails if the host's state
                    // has already been saved.
                    transaction.commitInternal(false);
                    FragmentManager dialogManager = dialog.mFragmentManager;
                    FragmentManager hostManager = this.fragment.mFragmentManager;
                    // The dialog and the host must share a FragmentManager when both have one;
                    // otherwise this throws.
                    if (!(dialogManager == null || hostManager == null || dialogManager == hostManager)) {
                        throw new IllegalArgumentException("Fragment " + this.fragment + " must share the same FragmentManager to be set as a target fragment");
                    }
                    // Walks the target chain from the host through getTargetFragment(). Finding the
                    // dialog there would make a cycle, so it throws.
                    for (Fragment target = this.fragment; target != null; target = target.getTargetFragment()) {
                        if (target.equals(dialog)) {
                            throw new IllegalArgumentException("Setting " + this.fragment + " as the target of " + dialog + " would create a target cycle");
                        }
                    }
                    // If either manager is null, the host object itself goes into dialog.mTarget.
                    // Otherwise fragment.mWho goes into dialog.mTargetWho and mTarget is cleared.
                    if (dialog.mFragmentManager == null || this.fragment.mFragmentManager == null) {
                        dialog.mTargetWho = null;
                        dialog.mTarget = this.fragment;
                    } else {
                        dialog.mTargetWho = this.fragment.mWho;
                        dialog.mTarget = null;
                    }
                    // Request code 1 is stored with the target; this listener never sets any other
                    // code.
                    dialog.mTargetRequestCode = 1;
                } else {
                    // Invalid input only shows a message; no dialog is created.
                    Snackbar invalidMessage = Snackbar.make(view, "Major Network Address not valid");
                    // Nothing is opened, and netAddress still holds the rejected text.
                    invalidMessage.setAction();
                    invalidMessage.show();
                }
                // Runs on both branches.
                SubNetCalculator.showKeyboard(this.fragment.getActivity());
                return;
        }
    }
}
