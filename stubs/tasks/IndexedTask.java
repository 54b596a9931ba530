// Stand-in for Lottie LottieTask (used only by unreachable code).
package tasks;

import java.util.ArrayList;

public class IndexedTask {
    public IndexedResult result;
    public final ArrayList failureListeners = new ArrayList();

    public static void deliverValue(IndexedTask task, Object value) {
    }
}
