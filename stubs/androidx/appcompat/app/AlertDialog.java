// Stand-in for AppCompat AlertDialog: a framework AlertDialog built from AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import compat.AlertParams;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertParams params) {
        super(params.mContext);
        // Only the message, the cancelable flag and the positive button reach the dialog.
        // AppCompat's create() also applies the title, icon, items and other buttons set on a
        // builder.
        setMessage(params.mMessage);
        setCancelable(params.mCancelable);
        if (params.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
    }

    // Stand-in for AppCompat AlertDialog.Builder: create() builds the dialog from the params P.
    public static class Builder {
        public final AlertParams P;

        public Builder(Context context) {
            this.P = new AlertParams(context);
        }

        public AlertDialog create() {
            return new AlertDialog(P);
        }
    }
}
