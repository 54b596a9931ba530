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

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                // 158 is KeyEvent.KEYCODE_NUMPAD_DOT.
                if (keyCode == 158) {
                    SubnetFragment subnetFragment = (SubnetFragment) this.fragment;
                    // The next field follows the one holding the key; after the last octet it is maskEdit.
                    EditText[] ipParts = subnetFragment.ipParts;
                    int next = java.util.Arrays.asList(ipParts).indexOf(view) + 1;
                    EditText nextText = next < ipParts.length ? ipParts[next] : subnetFragment.maskEdit;
                    Selection.setSelection(nextText.getText(), nextText.getSelectionStart());
                    nextText.requestFocus();
                    break;
                }
                break;
            default:
                if (keyCode == 158) {
                    VlsmFragment fragmentManagerHost = (VlsmFragment) this.fragment;
                    EditText[] ipParts = fragmentManagerHost.ipParts;
                    int next = java.util.Arrays.asList(ipParts).indexOf(view) + 1;
                    EditText nextText = next < ipParts.length ? ipParts[next] : fragmentManagerHost.maskEdit;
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
