// Stand-in for AndroidX LiveData (used only by unreachable code).
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public Object mPendingData = NOT_SET;

    /**
     * Does nothing in this stub; AndroidX stores the value and notifies active observers.
     */
    public void setValue(Object value) {
    }
}
