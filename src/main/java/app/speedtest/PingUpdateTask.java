/*
 * Runnable that SpeedTestWorker posts on each polling tick to set the ping TextView from a
 * PingTask. It reads instantRtt while ping runs and averageRtt afterwards.
 */
package app.speedtest;

import speedtasks.PingTask;

/**
 * Shows a ping value on the main thread. Mode 0 shows the latest round trip, and any other mode
 * shows the average.
 */
public final class PingUpdateTask implements Runnable {
    public final int mode;
    public final SpeedTestWorker host;
    public final PingTask result;

    public PingUpdateTask(SpeedTestWorker host, PingTask pingTask, int mode) {
        this.mode = mode;
        this.host = host;
        this.result = pingTask;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                SpeedTestWorker worker = this.host;
                // The value is read when the task runs, not when it was posted, so a newer value
                // may appear if the PingTask changed it in between.
                worker.pingText.setText(new StringBuilder(worker.holder.decimalFormat.format(this.result.instantRtt)).append(" ms").toString());
                return;
            default:
                worker = this.host;
                worker.pingText.setText(new StringBuilder(worker.holder.decimalFormat.format(this.result.averageRtt)).append(" ms").toString());
                return;

        }

    }
}
