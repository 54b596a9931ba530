/*
 * Receives the result of a consent-information update. On success it ignores the status and shows
 * a dialog that cannot be dismissed, with yes and no buttons wired to ConsentClickListener. On
 * failure it closes the activity.
 */
package util;

import android.app.Dialog;
import android.view.Window;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import app.ui.ConsentClickListener;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.ChangeConsent_Activity;
import wifi.monitor.wifi.analyser.signal.strength.R;

/**
 * Consent listener of ChangeConsent_Activity: whatever the stored status, it asks the user again
 * with the consent dialog; ConsentClickListener stores the answer and closes the screen.
 */
public final class ChangeConsentListener implements ConsentInfoUpdateListener {
    public final ChangeConsent_Activity activity;

    public ChangeConsentListener(ChangeConsent_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key or a touch outside cannot close it without an answer.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.consent_dialog);
        // 0 marks the yes button and 1 the no button; this number is how the shared listener tells
        // them apart.
        dialog.findViewById(R.id.consent_yes).setOnClickListener(new ConsentClickListener(activity, dialog, 0));
        dialog.findViewById(R.id.consent_no).setOnClickListener(new ConsentClickListener(activity, dialog, 1));
        dialog.show();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        activity.finish();
    }
}
