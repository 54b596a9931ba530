// Stand-in for the gauge library's animator update listener: moves the needle to the animated value.
package com.cardiomood.android.controls.gauge;

import android.animation.ValueAnimator;

public final class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SpeedometerGauge gauge;

    public SpeedUpdateListener(int kind, SpeedometerGauge gauge) {
        this.kind = kind;
        this.gauge = gauge;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        gauge.setSpeed((Double) animation.getAnimatedValue());
    }
}
