// Stand-in for Lottie LottieResult (used only by unreachable code).
package tasks;

public class IndexedResult {
    public Object value;
    public Throwable exception;
}
