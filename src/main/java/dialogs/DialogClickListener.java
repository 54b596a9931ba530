/*
 * Handles a dialog button click by opening the system settings page of the app whose package name
 * the held MainActivity reports. The button index and the dialog itself are not used.
 */
package dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import wifi.monitor.wifi.analyser.signal.strength.MainActivity;

/**
 * OK of the home screen's "permission required" dialog: opens this app's details page in the
 * system settings, where the permission can be granted. kind is not read.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.fromParts with a null fragment gives a package: URI carrying the app's package name,
        // which is the form the details-settings action uses to pick the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
