/*
 * Dispatches clicks for four screens by kind, casting target to the screen that kind names. Two
 * buttons open another activity, one starts a traceroute for the typed host, and the default
 * clears the subnet calculator's inputs and hides its results.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.subnet.SubnetFragment;

import wifi.monitor.wifi.analyser.signal.strength.ConfirmationActivity;
import wifi.monitor.wifi.analyser.signal.strength.SetupRouterActivity;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.TraceRouteTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.WifiResultActivity;

/**
 * The app's click listener, chosen by kind: 7 admin login (opens the router page), 8 speed-test
 * results, 9 start a traceroute, 10 clear the subnet calculator.
 */
public final class ScreenButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 7: {
                ConfirmationActivity activity = (ConfirmationActivity) this.target;
                // Explicit intents keep the current screen on the back stack beneath the new one.
                activity.startActivity(new Intent(activity, SetupRouterActivity.class));
                return;
            }
            case 8: {
                SpeedTestActivity activity = (SpeedTestActivity) this.target;
                activity.startActivity(new Intent(activity, WifiResultActivity.class));
                return;
            }
            case 9: {
                TraceRouteTestActivity activity = (TraceRouteTestActivity) this.target;
                // Trimmed first, so a host of only spaces counts as empty and shows the toast.
                String host = activity.editHost.getText().toString().trim();
                if (host.isEmpty()) {
                    Toast.makeText(activity, "Please enter a host", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Old hops are cleared and the list redrawn before the new trace starts, so
                // results of two runs do not mix in the list.
                activity.traceList.clear();
                activity.traceListAdapter.notifyDataSetChanged();
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.traceHelper.start(host);
                return;
            }
            // Kind 10 and every other unlisted kind end here, with target cast to SubnetFragment.
            default: {
                SubnetFragment fragment = (SubnetFragment) this.target;
                for (EditText ipPart : fragment.ipParts) {
                    ipPart.setText("");
                }
                fragment.maskEdit.setText("");
                // The result table is hidden here directly rather than left to any field listener.
                fragment.resultTable.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
