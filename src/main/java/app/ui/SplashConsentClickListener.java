/*
 * Handles the splash consent dialog buttons. Kind 0 stores ads_const as 0, and any other kind
 * stores 1. Each then dismisses the dialog, shows the loading view and resumes startup through
 * continueStartup().
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.SplashActivity;

public final class SplashConsentClickListener implements View.OnClickListener {
    /**
     * Picks the stored value: 0 stores 0, and any other kind stores 1.
     */
    public final int kind;
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashConsentClickListener(SplashActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        SplashActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.prefsEditor.putInt("ads_const", 0).commit();
                dialog.dismiss();
                // The choice has already been committed synchronously before continueStartup() runs.
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.continueStartup();
                return;
            default:
                // Takes the same steps as kind 0 and differs only in storing 1.
                activity.prefsEditor.putInt("ads_const", 1).commit();
                dialog.dismiss();
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.continueStartup();
                return;
        }
    }
}
