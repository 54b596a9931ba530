/*
 * Handles the two consent dialog buttons. Kind 0 stores ads_const as 0 and any other kind stores
 * 1. Both then close the dialog and finish the activity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;

public final class ConsentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 takes the first branch, and every other value takes
     * the default.
     */
    public final int kind;
    public final ChangeConsent_Activity activity;
    public final Dialog dialog;

    public ConsentClickListener(ChangeConsent_Activity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        ChangeConsent_Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The value is committed before the dialog is dismissed and the activity finishes.
                activity.prefsEditor.putInt("ads_const", 0).commit();
                dialog.dismiss();
                activity.finish();
                return;
            default:
                activity.prefsEditor.putInt("ads_const", 1).commit();
                dialog.dismiss();
                activity.finish();
                return;
        }
    }
}
