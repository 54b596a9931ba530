/*
 * Moves focus to the next input field when the numeric keypad's dot key is pressed in an octet
 * field, so an address can be typed with dots as separators. mode 0 works on SubnetFragment and
 * any other value on VlsmFragment.
 */
package app.subnet;

import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public final class KeyAdvanceListener implements View.OnKeyListener {
    public final int mode;
    public final Fragment fragment;

    public KeyAdvanceListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
                    SubnetFragment subnetFragment = (SubnetFragment) this.fragment;
                    // The next field follows the one holding the key; after the last octet it is maskEdit.
                    EditText[] ipParts = subnetFragment.ipParts;
                    // indexOf finds the field that received the key. A view not in ipParts gives
                    // -1, so next becomes 0 and focus goes to the first octet.
                    int next = java.util.Arrays.asList(ipParts).indexOf(view) + 1;
                    EditText nextText = next < ipParts.length ? ipParts[next] : subnetFragment.maskEdit;
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    break;
                }
                break;
            default:
                if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
                    VlsmFragment vlsmFragment = (VlsmFragment) this.fragment;
                    EditText[] ipParts = vlsmFragment.ipParts;
                    int next = java.util.Arrays.asList(ipParts).indexOf(view) + 1;
                    EditText nextText = next < ipParts.length ? ipParts[next] : vlsmFragment.maskEdit;
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    break;
                }
                break;
        }
        // Returns false in every case, so the key event is never consumed and still reaches the
        // view's default handling.
        return false;
    }
}
