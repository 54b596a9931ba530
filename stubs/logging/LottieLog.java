// Stand-in for the Lottie Logger (used only by unreachable code).
package logging;

public class LottieLog {
    public static void warning(String message, Throwable th) {
    }
}
