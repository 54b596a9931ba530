// Stand-in for the gauge library's animator update listener: moves the needle to the animated value.
package c2;

import android.animation.ValueAnimator;

import com.cardiomood.android.controls.gauge.SpeedometerGauge;

public final class r_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SpeedometerGauge gauge;

    public r_2(int kind, SpeedometerGauge gauge) {
        this.kind = kind;
        this.gauge = gauge;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        gauge.setSpeed((Double) animation.getAnimatedValue());
    }
}
