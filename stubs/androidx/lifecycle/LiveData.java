// Stand-in for AndroidX LiveData (used only by unreachable code).
package androidx.lifecycle;

public class LiveData {
    public static final Object k = new Object();
    public final Object a = new Object();
    public Object f = k;

    // setValue
    public void e(Object value) {
    }
}
