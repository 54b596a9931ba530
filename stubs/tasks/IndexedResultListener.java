// Stand-in for Lottie LottieListener (used only by unreachable code).
package tasks;

public interface IndexedResultListener {
    void onResult(Object result);
}
