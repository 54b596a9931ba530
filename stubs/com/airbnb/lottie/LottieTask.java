// Stand-in for Lottie LottieTask (used only by unreachable code).
package com.airbnb.lottie;

import java.util.ArrayList;

public class LottieTask {
    public LottieResult result;
    public final ArrayList failureListeners = new ArrayList();

    public static void notifySuccessListeners(LottieTask task, Object value) {
    }
}
