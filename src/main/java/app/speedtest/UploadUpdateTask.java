/*
 * Runnable that SpeedTestWorker posts to show upload progress on the UI thread. It accepts any
 * SpeedReading: live updates read getRate(), and the final readout reads the volatile speed field.
 * It uses the gauge scores the worker stores on SpeedTestActivity just before posting.
 */
package app.speedtest;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import app.speed.SpeedReading;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;

/**
 * The worker posts mode 1 on each live tick and mode 0 once the upload has finished.
 */
public final class UploadUpdateTask implements Runnable {
    public final int mode;
    public final SpeedTestWorker owner;
    public final SpeedReading result;

    public UploadUpdateTask(SpeedTestWorker owner, SpeedReading speedReading, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.result = speedReading;
    }

    @Override
    public final void run() {
        // Mode 0 shows the rounded speed. Any other value animates the gauge and shows getRate().
        switch (this.mode) {
            case 0:
                SpeedTestWorker worker = this.owner;
                TextView uploadText = worker.uploadText;
                NumberFormat format = worker.holder.decimalFormat;
                // Read when the task runs, so it reflects the latest value written to the volatile
                // field at that moment.
                double speed = this.result.speed;
                double rounded = 0.0;
                // Round to two decimals; values BigDecimal cannot hold show as 0
                try {
                    // HALF_UP works on the exact binary value: 2.675 is stored as 2.67499..., so
                    // it shows as 2.67.
                    rounded = new BigDecimal(speed).setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                }
                uploadText.setText(format.format(rounded));
                return;
            default:
                // Rotates from previousScore to currentScore degrees around the image's centre
                // over 100 ms. The new animation replaces the owner's previous one.
                this.owner.animation = new RotateAnimation(SpeedTestActivity.previousScore, SpeedTestActivity.currentScore, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Linear interpolation moves the needle at a steady rate through each 100 ms step.
                this.owner.animation.setInterpolator(new LinearInterpolator());
                this.owner.animation.setDuration(100);
                this.owner.barImage.startAnimation(this.owner.animation);
                // getRate() is shown unrounded. Any cut-off comes only from the shared
                // DecimalFormat.
                this.owner.uploadText.setText(this.owner.holder.decimalFormat.format(this.result.getRate()));
                return;
        }
    }
}
