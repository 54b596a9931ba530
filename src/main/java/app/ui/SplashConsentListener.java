/*
 * Handles the outcome of a consent update for the splash screen. A known status, or a failed
 * update, calls continueStartup on the activity held by the SplashRunnable. An UNKNOWN status
 * hides the loading view and shows a modal consent dialog, and its two buttons carry start-up on
 * from there.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.SplashActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Consent listener of the splash screen (kind 19, the only kind the app creates). An unknown
 * status asks the user with the consent dialog; a known status or a failed request continues the
 * start-up.
 */
public final class SplashConsentListener implements ConsentInfoUpdateListener {
    public final int kind;
    public final SplashRunnable runnable;

    public SplashConsentListener(int kind, SplashRunnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        SplashActivity activity = runnable.activity;
        if (consentStatus != ConsentStatus.UNKNOWN) {
            activity.continueStartup();
            return;
        }
        // The loading view comes back when a button is pressed (SplashConsentClickListener).
        activity.loadingView.setVisibility(View.GONE);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot dismiss the dialog, so start-up goes on only
        // through one of its buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.consent_dialog);
        // The last argument tells the click listener which button it serves: 0 for yes here, 1 for
        // no below.
        dialog.findViewById(R.id.consent_yes).setOnClickListener(new SplashConsentClickListener(activity, dialog, 0));
        dialog.findViewById(R.id.consent_no).setOnClickListener(new SplashConsentClickListener(activity, dialog, 1));
        dialog.show();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        // The failure reason is ignored, and start-up goes on as for a known status.
        runnable.activity.continueStartup();
    }
}
