/*
 * Handles taps on the start screen by kind. Kind 0 opens the privacy policy screen and any other
 * kind opens the main screen. Both use FLAG_ACTIVITY_CLEAR_TOP and leave the current activity
 * unfinished.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.TapToStartActivity;
import wifi.monitor.wifi.analyser.signal.strength.MainActivity;

public final class TapToStartClickListener implements View.OnClickListener {
    public final int kind;
    public final TapToStartActivity activity;

    public TapToStartClickListener(TapToStartActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TapToStartActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Uses activity.activityInstance as the context, while the main-screen intent
                // below uses the activity itself.
                Intent intent = new Intent(activity.activityInstance, PrivacyPolicyActivity.class);
                // CLEAR_TOP reuses an instance already in the task by closing the activities above
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            default:
                Intent mainIntent = new Intent(activity, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
                return;
        }
    }
}
