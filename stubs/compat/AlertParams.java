// Stand-in for AppCompat AlertController.AlertParams (only the fields this app sets).
package compat;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
    public final Context mContext;
    public CharSequence mMessage;
    public boolean mCancelable = true;
    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;

    public AlertParams(Context context) {
        this.mContext = context;
    }
}
