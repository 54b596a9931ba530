/*
 * A receiver tied to one TapToStartActivity instance. Every broadcast it gets is checked for the
 * action string, only that action finishes the held activity, and all others are ignored.
 */
package appbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.TapToStartActivity;

/**
 * Receiver of the start screen: "ACTION_CLOSE", sent when the user confirms leaving on
 * ExitActivity, finishes TapToStartActivity. kind is not read.
 */
public final class CloseActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final TapToStartActivity activity;

    public CloseActionReceiver(int kind, TapToStartActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Putting the literal first avoids a NullPointerException when the intent carries no
        // action.
        if ("ACTION_CLOSE".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
