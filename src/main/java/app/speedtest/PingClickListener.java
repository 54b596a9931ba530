/*
 * Starts a ping on tap, reading the target text and checkbox state at that moment and handing them
 * with the activity to a PingCommandRunner.
 */
package app.speedtest;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import wifi.monitor.wifi.analyser.signal.strength.PingTestActivity;

import ping.PingCommandRunner;

public final class PingClickListener implements View.OnClickListener {
    public final PingTestActivity activity;
    public final EditText input;
    public final CheckBox checkBox;

    public PingClickListener(PingTestActivity activity, EditText input, CheckBox checkBox) {
        this.activity = activity;
        this.input = input;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // SERIAL_EXECUTOR runs its tasks one at a time off the main thread, so repeated taps queue
        // pings.
        AsyncTask.SERIAL_EXECUTOR.execute(new PingCommandRunner(this.activity, this.input.getText().toString(), this.checkBox.isChecked()));
    }
}
