// Stand-in for the gauge library's speed evaluator (TypeEvaluator of Double, linear between start and end).
package l1;

import android.animation.TypeEvaluator;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;

public final class n_2 implements TypeEvaluator<Double> {
    public final SpeedometerGauge gauge;

    public n_2(SpeedometerGauge gauge) {
        this.gauge = gauge;
    }

    @Override
    public Double evaluate(float fraction, Double start, Double end) {
        return start + fraction * (end - start);
    }
}
