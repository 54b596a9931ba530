package tasks;

import android.animation.ValueAnimator;

import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;

/**
 * Animator update listener chosen by kind. Kind 6 writes the animated whole number into the
 * signal meter's percentage text, which the next reading parses as its start value.
 */
public final class SignalPercentAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public SignalPercentAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Kind 6 is the only kind the app creates.
        ((WifiSignalMeterActivity) this.target).signalStrengthText.setText(String.valueOf(animator.getAnimatedValue()));
    }
}
