/*
 * Supplies tick label text for a SpeedometerGauge. The text depends only on progress, so
 * maxProgress and the held fields have no effect on it.
 */
package gauge;

import app.wifi.ui.ConnectionInfoFragment;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;

/**
 * Tick labels of the signal gauge: the gauge value rssi + 100 as a whole number. kind and
 * fragment are not read.
 */
public final class SpeedometerLabelConverter implements SpeedometerGauge.LabelConverter {
    public final int kind;
    public final ConnectionInfoFragment fragment;

    public SpeedometerLabelConverter(int kind, ConnectionInfoFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final String getLabelFor(double progress, double maxProgress) {
        // Math.round rounds halves up, so 42.5 becomes "43" and 42.4 becomes "42", and no decimal
        // part appears.
        return String.valueOf((int) Math.round(progress));
    }
}
