// Stand-in for the gauge library's speed evaluator (TypeEvaluator of Double, linear between start and end).
package com.cardiomood.android.controls.gauge;

import android.animation.TypeEvaluator;

public final class SpeedEvaluator implements TypeEvaluator<Double> {
    public final SpeedometerGauge gauge;

    public SpeedEvaluator(SpeedometerGauge gauge) {
        this.gauge = gauge;
    }

    @Override
    public Double evaluate(float fraction, Double start, Double end) {
        return start + fraction * (end - start);
    }
}
