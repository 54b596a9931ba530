/*
 * Update listener for a ValueAnimator. On every frame it casts target to WifiSignalMeterActivity
 * and writes the animated value, as text, into that activity's signal-strength view.
 */
package tasks;

import android.animation.ValueAnimator;

import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;

/**
 * Animator update listener of the signal meter (target): writes the animated whole number into
 * the percentage text, which the next reading parses as its start value. kind is not read.
 */
public final class SignalPercentAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * Held as Object, so it must be a WifiSignalMeterActivity or every update throws
     * ClassCastException.
     */
    public final Object target;

    public SignalPercentAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ((WifiSignalMeterActivity) this.target).signalStrengthText.setText(String.valueOf(animator.getAnimatedValue()));
    }
}
