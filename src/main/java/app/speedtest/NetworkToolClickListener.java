/*
 * Opens one of two network tool screens from NetworkToolActivity: index 0 starts the ping test and
 * any other index the trace route test, with no intent flags added.
 */
package app.speedtest;

import android.content.Intent;
import android.view.View;

import wifi.monitor.wifi.analyser.signal.strength.NetworkToolActivity;
import wifi.monitor.wifi.analyser.signal.strength.PingTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.TraceRouteTestActivity;

public final class NetworkToolClickListener implements View.OnClickListener {
    public final int index;
    public final NetworkToolActivity activity;

    public NetworkToolClickListener(NetworkToolActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PingTestActivity.class));
                return;
            // Every index other than 0, negative values included, opens the trace route screen.
            default:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), TraceRouteTestActivity.class));
                return;
        }
    }
}
