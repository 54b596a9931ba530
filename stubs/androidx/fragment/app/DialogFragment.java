// Stand-in for AndroidX DialogFragment: added with container 0, it shows its view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends r_2 {
    /** mDismissed and mShownByMe. */
    public boolean t0;
    public boolean u0;
    public Dialog dialog;

    /** onCreateDialog: a plain Dialog; the view from w(inflater, null) becomes its content. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(J());
    }

    /** Builds and shows the dialog (called by the FragmentManager when the fragment is added). */
    void showDialog(LayoutInflater inflater) {
        dialog = onCreateDialog(o);
        View view = w(inflater, null);
        S = view;
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> {
            if (!t0) {
                dismiss();
            }
        });
        dialog.show();
    }

    /** dismiss: closes the dialog and removes this fragment. */
    public void dismiss() {
        if (t0) {
            return;
        }
        t0 = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (F != null) {
            BackStackRecord record = new BackStackRecord(F);
            record.i(this);
            record.d(false);
        }
    }
}
