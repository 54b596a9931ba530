// Stand-in for AppCompat AlertController.AlertParams (only the fields this app sets).
package compat;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
    public final Context context;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
