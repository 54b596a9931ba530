// Stand-in for AndroidX DialogFragment: added with container 0, it shows its view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment {
    public boolean mDismissed;
    public boolean mShownByMe;
    public Dialog dialog;

    /** A plain Dialog; the view from onCreateView(inflater, null) becomes its content. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No theme is passed in this stub; AndroidX builds the dialog with getTheme().
        return new Dialog(requireContext());
    }

    /** Builds and shows the dialog (called by the FragmentManager when the fragment is added). */
    void showDialog(LayoutInflater inflater) {
        dialog = onCreateDialog(mSavedFragmentState);
        View view = onCreateView(inflater, null);
        mView = view;
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> {
            if (!mDismissed) {
                dismiss();
            }
        });
        dialog.show();
    }

    /** Closes the dialog and removes this fragment. */
    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mFragmentManager != null) {
            BackStackRecord record = new BackStackRecord(mFragmentManager);
            record.remove(this);
            record.commitInternal(false);
        }
    }
}
