// Stand-in for Lottie LottieListener (used only by unreachable code).
package com.airbnb.lottie;

public interface LottieListener {
    void onResult(Object result);
}
