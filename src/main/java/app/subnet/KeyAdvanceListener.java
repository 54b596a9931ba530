package app.subnet;

import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.r_2;

public final class KeyAdvanceListener implements View.OnKeyListener {
    public final int mode;
    public final r_2 fragment;

    public KeyAdvanceListener(int mode, r_2 fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                // 158 is KeyEvent.KEYCODE_NUMPAD_DOT.
                if (keyCode == 158) {
                    SubnetFragment subnetFragment = (SubnetFragment) this.fragment;
                    // next is taken from keyCode, so it is 159 and never below ipParts.length.
                    // Focus therefore always goes to maskEdit.
                    int next = keyCode + 1;
                    EditText[] ipParts = subnetFragment.ipParts;
                    EditText nextText = next < ipParts.length ? ipParts[keyCode + 1] : subnetFragment.maskEdit;
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    break;
                }
                break;
            default:
                if (keyCode == 158) {
                    FragmentManagerHost fragmentManagerHost = (FragmentManagerHost) this.fragment;
                    int next = keyCode + 1;
                    EditText[] ipParts = fragmentManagerHost.ipParts;
                    EditText nextText = next < ipParts.length ? ipParts[keyCode + 1] : fragmentManagerHost.maskEdit;
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    break;
                }
                break;
        }
        // Returning false leaves the key to default handling, so the field still receives it.
        return false;
    }
}
