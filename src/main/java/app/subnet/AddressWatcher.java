/*
 * Watches one octet field of the IP address entry on either the subnet screen or the VLSM screen.
 * After each edit it colours the field black when the text is an integer from 0 to 255 and red
 * otherwise. On the subnet screen, a valid octet also triggers a full recalculation, and an
 * invalid one hides the result table. Once a field holds three characters, focus jumps to the next
 * octet field, or to maskEdit after the last one.
 */
package app.subnet;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class AddressWatcher implements TextWatcher {

    public final int mode;
    public final Fragment fragment;
    public final int index;

    /**
     * Validates one octet field. Mode 0 works on SubnetFragment and any other mode on
     * VlsmFragment. index is the field's position in ipParts.
     */
    public AddressWatcher(Fragment fragment, int index, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
    }

    public void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // Empty text is skipped, so clearing a field leaves its colour and the results as
                // they were.
                if (editable.length() > 0) {
                    try {
                        SubnetFragment subnetFragment = (SubnetFragment) this.fragment;
                        // In range means it parses and lies in 0..255: "256" turns the field red
                        // and "7" black. Text that is not an integer, such as "-", throws
                        // NumberFormatException and is only logged.
                        if (!(editable.length() > 0 && Integer.parseInt(editable.toString()) < 0) && Integer.parseInt(editable.toString()) <= 255) {
                            subnetFragment.ipParts[this.index].setTextColor(Color.BLACK);
                            // Every valid octet recalculates the whole network; calculate itself
                            // hides the table while the full address is not yet valid.
                            SubnetFragment.calculate(subnetFragment);
                            return;
                        }
                        subnetFragment.ipParts[this.index].setTextColor(Color.RED);
                        subnetFragment.resultTable.setVisibility(View.INVISIBLE);
                        return;
                    } catch (NumberFormatException e) {
                        Log.e("Exception", Log.getStackTraceString(e));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(((SubnetFragment) this.fragment).getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (editable.length() > 0) {
                    try {
                        VlsmFragment vlsmFragment = (VlsmFragment) this.fragment;
                        // On the VLSM screen the field is only coloured; no calculation runs here.
                        if (!(editable.length() > 0 && Integer.parseInt(editable.toString()) < 0) && Integer.parseInt(editable.toString()) <= 255) {
                            vlsmFragment.ipParts[this.index].setTextColor(Color.BLACK);
                            return;
                        } else {
                            vlsmFragment.ipParts[this.index].setTextColor(Color.RED);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        Log.e("Exception", Log.getStackTraceString(e));
                        return;
                    } catch (Exception e) {
                        Toast.makeText(((VlsmFragment) this.fragment).getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // Three characters is the most an octet can have, so focus moves on. The length is
                // that of the whole text after the change, not just the typed characters.
                if (charSequence.length() >= 3) {
                    SubnetFragment subnetFragment = (SubnetFragment) this.fragment;
                    int next = this.index + 1;
                    EditText[] ipParts = subnetFragment.ipParts;
                    // When index is the last position, next equals ipParts.length, and focus goes
                    // to maskEdit instead.
                    EditText nextText = next < ipParts.length ? ipParts[this.index + 1] : subnetFragment.maskEdit;
                    // Collapses the next field's selection to its current start before it gets
                    // focus.
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    return;
                }
                return;
            default:
                if (charSequence.length() >= 3) {
                    VlsmFragment vlsmFragment = (VlsmFragment) this.fragment;
                    int next = this.index + 1;
                    EditText[] ipParts = vlsmFragment.ipParts;
                    EditText nextText = next < ipParts.length ? ipParts[this.index + 1] : vlsmFragment.maskEdit;
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    return;
                }
                return;
        }
    }
}
