package app.speedtest;

import java.text.DecimalFormat;

import speedtasks.PingTask;

/**
 * Shows a ping value on the main thread. Mode 0 shows the latest round trip, and any other mode
 * shows the average.
 */
public final class PingUpdateTask implements Runnable {
    public final int mode;
    public final SpeedTestWorker host;
    public final PingTask result;

    public PingUpdateTask(SpeedTestWorker host, PingTask pingTask, int i) {
        this.mode = i;
        this.host = host;
        this.result = pingTask;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                SpeedTestWorker speedTest = this.host;
                // The holder's format must be a DecimalFormat for this cast to succeed.
                speedTest.pingText.setText(new StringBuilder(((DecimalFormat) speedTest.holder.decimalFormat).format(this.result.instantRtt)).append(" ms").toString());
                return;
            default:
                speedTest = this.host;
                speedTest.pingText.setText(new StringBuilder(((DecimalFormat) speedTest.holder.decimalFormat).format(this.result.averageRtt)).append(" ms").toString());
                return;

        }

    }
}
