/*
 * Runnable that SpeedTestWorker posts through runOnUiThread for each download reading. It reads
 * the previous and current gauge scores, which the worker stores as SpeedTestActivity statics just
 * before posting, along with the DownloadTask's instantRate or finalRate. Each live run replaces
 * the worker's animation field with a new rotation.
 */
package app.speedtest;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import speedtasks.DownloadTask;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;

/**
 * Updates the download readout on the main thread. Mode 0 animates the gauge and shows the live
 * rate; any other mode shows the final rate rounded to two decimals.
 */
public final class DownloadUpdateTask implements Runnable {
    /**
     * 0 for a live update. The worker passes 1 once the download has finished.
     */
    public final int mode;
    public final SpeedTestWorker host;
    public final DownloadTask result;

    public DownloadUpdateTask(SpeedTestWorker host, DownloadTask downloadTask, int mode) {
        this.mode = mode;
        this.host = host;
        this.result = downloadTask;
    }

    @Override
    public final void run() {
        StringBuilder speedText;
        switch (this.mode) {
            case 0:
                // Rotates from previousScore to currentScore, turning the image about its own
                // centre.
                RotateAnimation rotation = new RotateAnimation(SpeedTestActivity.previousScore, SpeedTestActivity.currentScore, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Kept on the worker, where the next live update replaces it.
                this.host.animation = rotation;
                rotation.setInterpolator(new LinearInterpolator());
                // This 100 ms matches the polling interval the worker uses once ping is done.
                this.host.animation.setDuration(100);
                this.host.barImage.startAnimation(this.host.animation);
                // The live rate is formatted without rounding. Only the final value passes through
                // BigDecimal.
                speedText = new StringBuilder(this.host.holder.decimalFormat.format(this.result.instantRate));
                this.host.downloadText.setText(speedText.toString());
                return;
            default:
                TextView textView = this.host.downloadText;
                DecimalFormat decimalFormat = this.host.holder.decimalFormat;
                double rate = this.result.finalRate;
                double rounded = 0.0;

                try {
                    // Rounds half up, so 12.3456 becomes 12.35. NaN or infinity makes BigDecimal
                    // throw, which leaves 0.0 on screen.
                    rounded = new BigDecimal(rate).setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception
                        e) {
                }

                // The worker host's shared DecimalFormat decides how many digits are shown after
                // the two-decimal rounding.
                textView.setText(decimalFormat.format(rounded));
                return;

        }
    }
}
