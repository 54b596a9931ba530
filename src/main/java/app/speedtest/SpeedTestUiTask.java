/*
 * Runs one UI update chosen by mode on whichever thread it is posted to. Modes 0 and 2 both show
 * the result button and relabel the start control, mode 1 changes nothing, mode 3 shows a location
 * error toast, and any other value resets the readouts.
 */
package app.speedtest;

import android.view.View;
import android.widget.Toast;

public final class SpeedTestUiTask implements Runnable {
    public final int mode;
    public final SpeedTestWorker host;

    public SpeedTestUiTask(SpeedTestWorker host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.host.holder.activity.resultButton.setVisibility(View.VISIBLE);
                this.host.holder.startLabel.setText("Restart Test");
                return;
            case 1:
                // no UI change for this step
                return;
            case 2:
                this.host.holder.startLabel.setText("Restart Test");
                this.host.holder.activity.resultButton.setVisibility(View.VISIBLE);
                return;
            case 3:
                Toast.makeText(this.host.holder.activity, "There was a problem in getting Host Location. Try again later.", Toast.LENGTH_SHORT).show();
                return;
            // Any mode outside 0 to 3, such as -1 or 4, lands here and zeroes the ping, download
            // and upload texts.
            default:
                this.host.pingText.setText("0.0 ms");
                this.host.downloadText.setText("0.0");
                this.host.uploadText.setText("0.0");
                return;
        }
    }
}
