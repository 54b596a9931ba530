// Stand-in for Lottie LottieResult (used only by unreachable code).
package com.airbnb.lottie;

public class LottieResult {
    public Object value;
    public Throwable exception;
}
