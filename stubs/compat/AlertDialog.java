// Stand-in for AppCompat AlertDialog: a framework AlertDialog built from AlertParams.
package compat;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertParams params) {
        super(params.context);
        setMessage(params.message);
        setCancelable(params.cancelable);
        if (params.positiveText != null) {
            setButton(BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
    }
}
