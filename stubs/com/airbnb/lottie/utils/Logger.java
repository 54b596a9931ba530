// Stand-in for the Lottie Logger (used only by unreachable code).
package com.airbnb.lottie.utils;

public class Logger {
    public static void warning(String message, Throwable throwable) {
    }
}
