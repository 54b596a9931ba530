/*
 * Checks a typed CIDR prefix on the subnet and VLSM tabs and keeps each tab's seek bar in step
 * with it. afterTextChanged picks the tab's field and bar by kind and parses the text with
 * prefix(). It then either colours the field red and stops, or turns it black and moves the bar.
 * Because the bar's listener writes the value back into the field, the watcher runs a second time,
 * finds the bar already in place and, on the subnet tab, recalculates instead of moving it.
 */
package app.subnet;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

/**
 * The IP calculator's prefix-field watcher, by kind. Kind 3 (subnet tab) and kind 4 (VLSM tab)
 * accept 0..32 in black and move the tab's seek bar to it, otherwise colour the field red; kind 3
 * also recalculates, or hides the result table on a bad prefix.
 */
public final class PrefixWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public PrefixWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText maskEdit;
        SeekBar seekBar;
        // Every kind other than 3 is read as a VlsmFragment.
        if (this.kind == 3) {
            maskEdit = ((SubnetFragment) this.target).maskEdit;
            seekBar = ((SubnetFragment) this.target).maskSeekBar;
        } else {
            maskEdit = ((VlsmFragment) this.target).maskEdit;
            seekBar = ((VlsmFragment) this.target).maskSeekBar;
        }
        int prefix = prefix(editable.toString());
        if (prefix < 0) {
            // An emptied field is not turned red, so it keeps the colour it had.
            if (editable.length() > 0) {
                maskEdit.setTextColor(Color.RED);
            }
            if (this.kind == 3) {
                ((SubnetFragment) this.target).resultTable.setVisibility(View.INVISIBLE);
            }
            return;
        }
        maskEdit.setTextColor(Color.BLACK);
        if (seekBar.getProgress() != prefix) {
            // The bar's listener writes the prefix back into the field (and recalculates on the
            // subnet tab).
            seekBar.setProgress(prefix);
        } else if (this.kind == 3) {
            SubnetFragment.calculate((SubnetFragment) this.target);
        }
        maskEdit.setSelection(maskEdit.getText().length());
    }

    /** The prefix typed, or -1 when it is not a whole number 0..32. */
    static int prefix(String text) {
        // Two characters at most, all digits: "07" gives 7, while "33", "123", "3a" and "" give
        // -1.
        if (text.isEmpty() || text.length() > 2 || !text.chars().allMatch(Character::isDigit)) {
            return -1;
        }
        int prefix = Integer.parseInt(text);
        return prefix <= 32 ? prefix : -1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
